/*
 * Holds the caller SDK's call monitoring and data access: getInstance returns a CallManager that a
 * SingletonHolder builds from a Context, and constructing one registers a PhoneCallStateListener
 * with TelephonyManager for call-state changes. The listener and the monitoring flag are static,
 * so every instance shares one listener and one registration, and callbacks added through any
 * instance land on that listener. Call-log, contact and photo queries go to the ContactStore from
 * ContactStoreProvider, using the application context. Photo lookups try each contact matching a
 * number key and return the first photo found.
 */
package com.sydetec.caller.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.google.common.base.Preconditions;
import com.sydetec.caller.sdk.data.ContactStore;
import com.sydetec.caller.sdk.data.ContactStoreProvider;
import com.sydetec.caller.sdk.model.CallRecord;
import com.sydetec.caller.sdk.model.ContactRecord;
import com.sydetec.common.util.SingletonHolder;

import java.io.InputStream;
import java.util.List;

public class CallManager implements CallMonitor {

    /**
     * Shared by all instances; the first instance creates it with itself as the CallMonitor, and
     * later instances reuse it.
     */
    private static PhoneCallStateListener listener;
    /**
     * Set only once TelephonyManager.listen succeeds; the listener reads it through isMonitoring
     * and ignores call-state changes while it is false.
     */
    private static boolean monitoring = false;
    private static SingletonHolder<CallManager, Context> instances
            = new SingletonHolder<CallManager, Context>() {
        @Override
        protected CallManager create(Context context) {
            return new CallManager(context);
        }
    };
    private Context appContext;

    public CallManager(Context context) {
        // The application context is kept rather than the given one, so an Activity passed in is
        // not held by this instance or by the static listener.
        this.appContext = context.getApplicationContext();

        registerListener();
    }

    /**
     * get the instance of CallMonitor
     *
     * @param context Context instance
     * @return CallMonitor
     */
    public static CallMonitor getInstance(@NonNull Context context) {
        return instances.get(context);
    }

    public void registerListener() {
        // The monitoring check keeps later instances from registering a second listener.
        if (listener == null) {
            listener = new PhoneCallStateListener(appContext, this);
        }
        if (!monitoring) {
            TelephonyManager telephonyManager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
            // Any failure here, including a null TelephonyManager, is swallowed. Monitoring
            // stays false, so registration is attempted again on the next call.
            try {
                telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
                monitoring = true;
            } catch (Exception e) {
                // do nothing
            }
        }
    }

    /**
     * get the phone call state listener, MUST NOT BE USED OUT OF THE SDK LIBRARY
     *
     * @return PhoneCallStateListener PhoneCallStateListener instance
     */
    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public PhoneCallStateListener getListener() {
        return listener;
    }

    @Override
    public boolean isMonitoring() {
        return monitoring;
    }

    @Override
    public void addCallback(@NonNull CallStateCallback callback) {
        Preconditions.checkNotNull(callback, "callback should not be null");
        // Guava throws NullPointerException with this message when the static listener was never
        // created.
        Preconditions.checkNotNull(listener,
                "you have not register PhoneCallStateListener,please call CallManager.registerListener()");

        listener.addCallback(callback);
    }

    @NonNull
    @Override
    public List<CallRecord.SystemCallRecord> loadAllCallRecords() {
        // Runs the same store query as queryCallRecords, with every numeric argument zero, no
        // contact name and actualCount true.
        return ContactStoreProvider.getInstance(appContext).queryCallRecords(0, 0, 0, null, 0, true);
    }

    @NonNull
    @Override
    public List<CallRecord.SystemCallRecord> queryCallRecords(int limit, int orderBy, int orderType, String contactName, int missCall, boolean actualCount) {
        return ContactStoreProvider.getInstance(appContext).queryCallRecords(
                limit, orderBy, orderType, contactName, missCall, actualCount);
    }

    @NonNull
    @Override
    public List<ContactRecord> queryContacts(String numberKey) {
        return ContactStoreProvider.getInstance(appContext).queryContacts(numberKey);
    }

    @Nullable
    @Override
    public Bitmap loadContactPhoto(String numberKey) {
        ContactStore contactStore = ContactStoreProvider.getInstance(appContext);
        List<ContactRecord> contacts = contactStore.queryContacts(numberKey);
        // A null or empty match list, or matches that have no photo, gives null.
        if (contacts != null && !contacts.isEmpty()) {
            for (ContactRecord contact : contacts) {
                // Contacts are tried in list order, so the first one with a photo decides the
                // result.
                Bitmap bitmap = contactStore.loadPhoto(contact.contactId);
                if (null != bitmap) {
                    return bitmap;
                }
            }
        }

        return null;
    }

    @Override
    public InputStream openContactPhotoStream(String numberKey) {
        ContactStore contactStore = ContactStoreProvider.getInstance(appContext);
        List<ContactRecord> contacts = contactStore.queryContacts(numberKey);
        if (contacts != null && !contacts.isEmpty()) {
            for (ContactRecord contact : contacts) {
                // The first non-null stream is returned unclosed, and closing it is left to the
                // caller.
                InputStream inputStream = contactStore.openPhotoStream(contact.contactId);
                if (null != inputStream) {
                    return inputStream;
                }
            }
        }

        return null;
    }
}
