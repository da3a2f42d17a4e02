/*
 * Shows an upgrade prompt built on BaseDialog's themed constructor. It inflates its own layout,
 * sets its own window width and logs a show event when constructed. The chainable setters fill the
 * layout's title and message texts and attach listeners to the skip and upgrade buttons.
 */
package com.sydetec.burst.cleaner.view.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.databinding.UpgradeDialogBaseBinding;
import com.sydetec.suandroidbase.statics.analytics.Analytics;

import java.util.Map;

/**
 * Upgrade dialog.
 *
 */
public class UpgradeDialog extends BaseDialog {

    private UpgradeDialogBaseBinding binding;

    /**
     * The themed super constructor does not inflate BaseDialog's layout, so only this class's
     * setters reach the views shown.
     */
    public UpgradeDialog(Context context) {
        super(context, R.style.UpgradeDialog);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_upgrade, null, false);
        setContentView(binding.getRoot());
        getWindow().getAttributes().width = computeDialogWidth();

        // The event is logged in the constructor, so each instance counts as a show even if show
        // is never called.
        Analytics.logEvent("upgrade_show", (Map) null);
    }

    public UpgradeDialog setPositiveLabel(String mPositiveButtonText) {
        binding.title.setText(mPositiveButtonText);
        return this;
    }

    public UpgradeDialog setNegativeLabel(String title) {
        binding.message.setText(title);
        return this;
    }

    public UpgradeDialog setCloseClickListener(View.OnClickListener listener) {
        binding.buttonSkip.setOnClickListener(listener);
        return this;
    }

    public UpgradeDialog setIconClickListener(View.OnClickListener listener) {
        binding.buttonUpgrade.setOnClickListener(listener);
        return this;
    }

    @Override
    protected boolean isFullWidth() {
        return true;
    }
}
