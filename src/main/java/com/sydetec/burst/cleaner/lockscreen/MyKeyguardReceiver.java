/*
 * Reacts to lock-screen events. When the screen changes and the keyguard is not showing, it
 * releases the keyguard through KeyguardHelper after the base handling. When the user unlocks, it
 * may start the weather service and, if the preference allows, opens the unlock-clean screen. Call
 * starts are ignored.
 */
package com.sydetec.burst.cleaner.lockscreen;

import android.content.Context;
import android.support.annotation.NonNull;

import com.sydetec.burst.cleaner.autoclean.UnlockCleanActivity;
import com.sydetec.burst.cleaner.config.AppPrefs;
import com.sydetec.burst.cleaner.config.RemoteConfigHelper;
import com.sydetec.suandroidbase.keyguard.KeyguardHelper;
import com.sydetec.suandroidbase.keyguard.KeyguardReceiver;
import com.sydetec.weather.core.service.WeatherService;

public class MyKeyguardReceiver extends KeyguardReceiver {

    @Override
    protected void onCallStarted(@NonNull Context context) {
    }

    @Override
    protected void onScreenEvent(@NonNull Context context, boolean turnOn, boolean keyguardOn) {
        super.onScreenEvent(context, turnOn, keyguardOn);
        if (!keyguardOn) {
            KeyguardHelper.getInstance().releaseKeyguard();
        }
    }

    @Override
    protected void onUserPresent(@NonNull Context context, boolean fromService) {
        // The weather service starts before the check below.
        if (RemoteConfigHelper.isWeatherPluginEnabled()) WeatherService.start(context);
        // Auto-clean opens when the preference allows it.
        if (!AppPrefs.shouldShowAutoOptimizer()) {
            return;
        }
        UnlockCleanActivity.start(context);
    }

}
