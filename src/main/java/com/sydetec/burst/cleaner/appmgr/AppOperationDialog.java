/*
 * Dialog offering open, uninstall and backup actions for one app, sized to 90% of the screen's
 * shorter side. Each button forwards to an optional AppOperationListener and then dismisses the
 * dialog. The listener is read at click time, so it can be set any time before a click. The
 * uninstall button is hidden when the app shown is this app.
 */
package com.sydetec.burst.cleaner.appmgr;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.databinding.AppActionsBinding;
import com.sydetec.common.android.SystemUtils;

public class AppOperationDialog extends AppCompatDialog {

    private AppOperationListener listener;
    private AppInfo appInfo;
    private AppActionsBinding binding;

    public void setListener(AppOperationListener listener) {
        this.listener = listener;
    }

    public interface AppOperationListener {
        void onOpen();
        void onUninstall();
        void onBackup();
    }

    public AppOperationDialog(Context context, AppInfo appInfo) {
        super(context, R.style.UpgradeDialog);
        this.appInfo = appInfo;
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_app_operation, null, false);
        setContentView(binding.getRoot());
        // The width goes into the window's layout attributes in the constructor, before the dialog
        // is shown.
        getWindow().getAttributes().width = computeWidth();
    }

    protected int computeWidth() {
        WindowManager manager = getWindow().getWindowManager();
        int width = SystemUtils.getScreenWidth(manager);
        int height = SystemUtils.getScreenHeight(manager);
        // Taking the shorter side makes the dialog fit in either orientation: a 1080x1920 screen
        // gives 1080 * 0.9 = 972 pixels.
        float x = (width > height ? (float) height : (float) width) * 0.9f;
        return (int) x;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the app cannot uninstall itself
        binding.uninstallButton.setVisibility(appInfo.packageName.equals(getContext().getPackageName()) ? View.GONE : View.VISIBLE);
        binding.backupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the click does nothing but close the dialog.
                if (listener != null) listener.onBackup();
                dismiss();
            }
        });

        binding.openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onOpen();
                dismiss();
            }
        });

        binding.uninstallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onUninstall();
                dismiss();
            }
        });
    }
}
