/*
 * Dialog for one backed-up app with an install button and a delete button, sized to 90% of the
 * screen's shorter side. Install calls the listener's onConfirm and delete calls its onCancel.
 * Either button then dismisses the dialog, whether or not a listener was set.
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
import com.sydetec.burst.cleaner.databinding.InstallActionsBinding;
import com.sydetec.common.android.SystemUtils;

public class BackupAppDialog extends AppCompatDialog {

    private BackupAppListener listener;
    private AppInfo appInfo;
    private InstallActionsBinding binding;

    public void setListener(BackupAppListener listener) {
        this.listener = listener;
    }

    public interface BackupAppListener {
        void onConfirm();
        void onCancel();
    }

    public BackupAppDialog(Context context, AppInfo appInfo) {
        super(context, R.style.UpgradeDialog);
        this.appInfo = appInfo;
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_backup_app, null, false);
        setContentView(binding.getRoot());
        getWindow().getAttributes().width = computeWidth();
    }

    protected int computeWidth() {
        WindowManager manager = getWindow().getWindowManager();
        int width = SystemUtils.getScreenWidth(manager);
        int height = SystemUtils.getScreenHeight(manager);
        // For a 720x1280 screen the shorter side 720 gives 720 * 0.9 = 648 pixels.
        float x = (width > height ? (float) height : (float) width) * 0.9f;
        return (int) x;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onConfirm();
                dismiss();
            }
        });

        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete button is the one that reports onCancel.
                if (listener != null) listener.onCancel();
                dismiss();
            }
        });
    }
}
