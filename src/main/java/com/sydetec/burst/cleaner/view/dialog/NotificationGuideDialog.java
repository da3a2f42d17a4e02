/*
 * Shows a guide dialog for the notification button, sized to 90 percent of the screen's shorter
 * side and placed at the top right. Tapping the title view, wired in onCreate, dismisses it; no
 * other view gets a listener here.
 */
package com.sydetec.burst.cleaner.view.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.databinding.ItemBinding;
import com.sydetec.common.android.SystemUtils;

/**
 * Guide dialog for notification button.
 *
 */
public class NotificationGuideDialog extends AppCompatDialog {
    private ItemBinding binding;

    public NotificationGuideDialog(Context context) {
        super(context, R.style.UpgradeDialog);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_notification_guide,
                null, false);
        setContentView(binding.getRoot());
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = computeDialogWidth();
        lp.gravity = android.view.Gravity.TOP | android.view.Gravity.RIGHT;
    }

    /**
     * Takes the shorter side times 0.9, truncated: a landscape 2560 by 1440 screen gives 1296.
     */
    protected int computeDialogWidth() {
        WindowManager wm = getWindow().getWindowManager();
        int decWidth = SystemUtils.getScreenWidth(wm);
        int decHeight = SystemUtils.getScreenHeight(wm);
        float baseWidth = decWidth > decHeight ? decHeight : decWidth;
        return (int) (baseWidth * 0.9f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is attached in onCreate, which runs on first show, so the binding has
        // already been inflated by the constructor.
        binding.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
