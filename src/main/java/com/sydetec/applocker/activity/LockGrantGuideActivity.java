/*
 * Shows a prompt carrying this app's label and icon, and is started shortly after the usage-access
 * settings screen is opened. In onCreate it posts a GrantGuideEvent on RxBus, which
 * LockPrivacyActivity listens for in order to start polling for the permission. Tapping the hint
 * or pressing back closes the prompt, and each of these is tracked.
 */
package com.sydetec.applocker.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.hwangjr.rxbus.RxBus;
import com.sydetec.applocker.AppLockerContext;
import com.sydetec.applocker.R;
import com.sydetec.applocker.binding.LockSuccessBindingBase;
import com.sydetec.applocker.model.event.GrantGuideEvent;
import com.sydetec.suandroidbase.statics.analytics.Analytics;

public class LockGrantGuideActivity extends AppCompatActivity {

    private LockSuccessBindingBase binding;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LockGrantGuideActivity.class);
        activity.startActivity(intent);
        // Zero enter and exit animations make the prompt appear with no transition.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.track("applock_enablePrompt_view");

        binding = DataBindingUtil.setContentView(this, R.layout.activity_lock_grant_guide);
        // The label and icon are read for this app's own package; if the lookup throws, the views
        // keep their layout defaults.
        String packageName = AppLockerContext.getAppContext().getPackageName();
        PackageManager packageManager = getPackageManager();
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            String name = packageManager.getApplicationLabel(info).toString();
            binding.titleText.setText(name);
            binding.iconImage.setImageDrawable(info.loadIcon(packageManager));
            binding.nameText.setText(getResources().getString(R.string.lock_grant_guide_hint, name));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        binding.hintText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.track("applock_enablePrompt_click_ok");
                finish();
            }
        });

        // The event is posted only after the views are set up, and it is what starts the
        // permission poll in LockPrivacyActivity.
        RxBus.get().post(new GrantGuideEvent());
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity, and only then is the back press tracked.
        super.onBackPressed();
        Analytics.track("applock_enablePrompt_click_back");
    }
}
