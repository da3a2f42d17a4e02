/*
 * Builds a non-cancelable dialog; the one-argument constructor inflates a default layout holding a
 * title, a message and two buttons, and sizes the window to 90 percent of the screen's shorter
 * side. The setters all write into that layout's binding, so they work only once it has been
 * inflated. The themed constructor skips both the layout and the width, leaving them to subclasses
 * such as UpgradeDialog.
 */
package com.sydetec.burst.cleaner.view.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.databinding.MessageDialogBinding;
import com.sydetec.common.android.SystemUtils;

/**
 * Base dialog with a title, a message and two buttons.
 *
 */
public class BaseDialog extends AppCompatDialog {
    protected Context context;
    /**
     * Set only by the one-argument constructor when isFullWidth returns false; it stays null
     * otherwise.
     */
    private MessageDialogBinding binding;

    public BaseDialog(Context context, int themeId) {
        super(context, themeId);
        this.context = context;
        // Back presses and outside touches never close it, so the button listeners must call
        // dismiss themselves.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // This runs inside the constructor chain, before any subclass fields are initialized, so
        // an override should return a constant.
        if (!isFullWidth()) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_base, null,
                    false);
            setContentView(binding.getRoot());
            getWindow().getAttributes().width = computeDialogWidth();
        }
    }

    /**
     * Returns true when a subclass supplies its own content view instead of the default layout.
     */
    protected boolean isFullWidth() {
        return false;
    }

    /**
     * Show title.
     *
     * @param titleRes title
     */
    public void showTitle(String titleRes) {
        binding.dialogTitle.setVisibility(View.VISIBLE);
        binding.dialogTitle.setText(titleRes);
    }

    /**
     * Set message text.
     *
     * @param msg message
     */
    public void setMessage(String msg) {
        binding.dialogMessage.setText(msg);
    }

    /**
     * Set message text.
     *
     * @param msgRes message
     */
    public void setMessageRes(int msgRes) {
        binding.dialogMessage.setText(msgRes);
    }

    public void setPositiveText(int labelRes) {
        binding.positiveButton.setText(labelRes);
    }

    public void setNegativeText(int labelRes) {
        binding.negativeButton.setText(labelRes);
    }

    public void setPositiveClickListener(View.OnClickListener listener) {
        binding.positiveButton.setOnClickListener(listener);
    }

    public void setNegativeClickListener(View.OnClickListener listener) {
        binding.negativeButton.setOnClickListener(listener);
    }

    /**
     * Takes the shorter screen side times 0.9, truncated; a 1080 by 1920 screen gives 972 pixels
     * in either orientation.
     */
    protected int computeDialogWidth() {
        WindowManager wm = getWindow().getWindowManager();
        int decWidth = SystemUtils.getScreenWidth(wm);
        int decHeight = SystemUtils.getScreenHeight(wm);
        float baseWidth = decWidth > decHeight ? decHeight : decWidth;
        return (int) (baseWidth * 0.9f);
    }
}
