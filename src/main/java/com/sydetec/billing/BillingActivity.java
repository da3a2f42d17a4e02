/*
 * Shows the remove-ads subscription screen. Two plan buttons toggle a shared selectedSku between
 * "sku_yearly" and "sku_monthly" and restyle the view. The remove-ads button hands that sku to
 * purchaseSku from BillingBaseActivity, which owns the billing-service binding and handles the
 * purchase result. onCreate must inflate the binding before setupListeners runs, because every
 * listener reads the binding field.
 */
package com.sydetec.billing;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.databinding.RemoveAdsBaseBinding;
import com.sydetec.common.android.SystemUtils;
import com.sydetec.suandroidbase.statics.analytics.Analytics;

public class BillingActivity extends BillingBaseActivity {

    /**
     * Sku passed to purchaseSku; it starts as yearly to match the yearly button being selected in
     * setupListeners, so the two defaults must change together.
     */
    private String selectedSku = "sku_yearly";
    private RemoveAdsBaseBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BillingActivity.class));
    }

    @Override
    protected boolean shouldSkipBaseLayout() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_billing);
        // Sets the window width to 90% of the shorter screen side, as computed by getDialogWidth.
        getWindow().getAttributes().width = getDialogWidth();

        setupListeners();

        Analytics.logEvent("remove_ads_dialog_show", null);
    }

    private void setupListeners() {
        binding.btnYearly.setSelected(true);
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The yearly and monthly handlers mirror each other: each marks its own button and check
        // icon selected, swaps the action label and stores its sku. Each colours its own plan's
        // texts with the accent colour and turns the other plan's texts semi-transparent white.
        binding.btnYearly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.btnYearly.setSelected(true);
                binding.btnMonthly.setSelected(false);
                binding.btnRemoveAds.setText(R.string.billing_remove_ads_yearly);
                binding.btnCheckYearly.setBackgroundResource(R.mipmap.ic_remove_selected);
                binding.btnCheckMonthly.setBackgroundResource(R.mipmap.ic_remove_unselected);
                selectedSku = "sku_yearly";

                binding.tvDescYear.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
                binding.tvPriceYear.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
                binding.tvDescMonthly.setTextColor(Color.parseColor("#66FFFFFF"));
                binding.tvPriceMonthly.setTextColor(Color.parseColor("#66FFFFFF"));
            }
        });
        binding.btnMonthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.btnYearly.setSelected(false);
                binding.btnMonthly.setSelected(true);
                binding.btnRemoveAds.setText(R.string.billing_remove_ads_monthly);
                binding.btnCheckYearly.setBackgroundResource(R.mipmap.ic_remove_unselected);
                binding.btnCheckMonthly.setBackgroundResource(R.mipmap.ic_remove_selected);
                selectedSku = "sku_monthly";

                binding.tvDescMonthly.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
                binding.tvPriceMonthly.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
                binding.tvDescYear.setTextColor(Color.parseColor("#66FFFFFF"));
                binding.tvPriceYear.setTextColor(Color.parseColor("#66FFFFFF"));
            }
        });

        binding.btnRemoveAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any sku other than "sku_monthly" is logged as the yearly event.
                Analytics.logEvent(selectedSku.equals("sku_monthly") ? "remove_ads_dialog_monthly" : "remove_ads_dialog_yearly", null);

                // Any exception from purchaseSku, such as a failed remote call or intent send, is
                // caught here and shown as the billing error toast instead of crashing the
                // activity.
                try {
                    purchaseSku(selectedSku);
                } catch (Exception e) {
                    Toast.makeText(view.getContext(), R.string.toast_purchase_billing_error, Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Uses the shorter of width and height so the dialog fits in both orientations; for example
     * 1080 by 1920 gives 1080 * 0.9 = 972 pixels, truncated by the int cast.
     */
    protected int getDialogWidth() {
        WindowManager wm = getWindow().getWindowManager();
        int screenWidth = SystemUtils.getScreenWidth(wm);
        int screenHeight = SystemUtils.getScreenHeight(wm);
        return (int) ((screenWidth > screenHeight ? screenHeight : screenWidth) * 0.9f);
    }
}
