package com.sydetec.suandroidbase.remoteconfig;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.XmlRes;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.sydetec.suandroidbase.collect.AppContext;

/**
 * This class is used to load remote config from firebase.
 */
public class RemoteConfigLoader {

    /**
     *
     * @param activity the activity the completion listener is bound to
     * @param defaultsResId the XML resource id of the defaults
     * @param cacheExpiration cache expiration in seconds
     * @param callback run after the fetched config has been activated
     */
    public static void fetchConfig(@NonNull final Activity activity, @XmlRes final int defaultsResId,
                                   final int cacheExpiration, @Nullable final Runnable callback) {
        // Any exception is printed and swallowed, so callers continue without remote values.
        try {
            final FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();

            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setDeveloperModeEnabled(AppContext.isDebugMode())
                    .build();

            config.setConfigSettings(configSettings);

            // Defaults are set before fetching so lookups have values even if the fetch fails.
            config.setDefaults(defaultsResId);

            config.fetch(cacheExpiration)
                    .addOnCompleteListener(activity, new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            // On failure nothing is activated and the callback never runs.
                            if (task.isSuccessful()) {
                                config.activateFetched();

                                if (callback != null) {
                                    callback.run();
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
