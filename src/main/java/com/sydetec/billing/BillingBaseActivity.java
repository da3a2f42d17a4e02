/*
 * Base for screens that sell subscriptions. onCreate binds the Google Play in-app billing service,
 * and the connection callbacks keep the billingService field current. purchaseSku uses that field
 * to launch the Play purchase flow with request code 1999. onActivityResult picks up that request,
 * reads the bought productId from the purchase JSON, sets the matching BillingPrefs flag and posts
 * a ScanResultHolder on RxBus. onDestroy unbinds only while a service is held.
 */
package com.sydetec.billing;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.android.vending.billing.IInAppBillingService;
import com.hwangjr.rxbus.RxBus;
import com.sydetec.burst.cleaner.R;
import com.sydetec.burst.cleaner.base.BaseActivity;
import com.sydetec.burst.cleaner.model.holder.ScanResultHolder;
import com.sydetec.suandroidbase.statics.analytics.Analytics;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BillingBaseActivity extends BaseActivity {
    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected; purchaseSku and
     * onDestroy both depend on it.
     */
    private IInAppBillingService billingService;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent inAppService = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        // Pins the intent to the Play Store package so the bind goes only to that app's billing
        // service.
        inAppService.setPackage("com.android.vending");
        bindService(inAppService, billingConnection, Context.BIND_AUTO_CREATE);
    }


    ServiceConnection billingConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            billingService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            billingService = IInAppBillingService.Stub.asInterface(service);
        }
    };

    protected void purchaseSku(String sku) throws IntentSender.SendIntentException, RemoteException {
        // Uses billing API version 3, item type "subs" and an empty developer payload; the
        // returned bundle carries a response code and, on success, the purchase PendingIntent.
        Bundle buyIntentBundle = billingService.getBuyIntent(3, getPackageName(), sku, "subs", "");
        PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
        int response = buyIntentBundle.getInt("RESPONSE_CODE");

        // Zero is the billing OK code; any other code returns without opening a purchase screen or
        // showing a message.
        if (response == 0) {
            // 1999 is the request code matched in onActivityResult; the three zeros are the flags
            // mask, flag values and extra flags.
            startIntentSenderForResult(pendingIntent.getIntentSender(),
                    1999,
                    new Intent(), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (billingService != null) {
            unbindService(billingConnection);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // a cancelled purchase comes back with no data
        if (requestCode == 1999 && data != null) {
            int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");

            if (resultCode == RESULT_OK) {
                try {
                    JSONObject item = new JSONObject(purchaseData);
                    String sku = item.getString("productId");
                    // A productId matching neither sku sets no flag, yet still logs success and
                    // shows the success toast.
                    if (sku.equals("sku_monthly")) {
                        BillingPrefs.setMonthlySubscribed(true);
                        RxBus.get().post(new ScanResultHolder());
                    } else if (sku.equals("sku_yearly")) {
                        BillingPrefs.setYearlySubscribed(true);
                        RxBus.get().post(new ScanResultHolder());
                    }

                    Analytics.logEvent("remove_ads_buy_success");
                    Toast.makeText(this, R.string.toast_purchase_remove_ads_successfully, Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    // Purchase data that fails to parse as JSON shows the error toast and sets no
                    // flag.
                    Toast.makeText(this, R.string.toast_purchase_billing_error, Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        }
    }
}
