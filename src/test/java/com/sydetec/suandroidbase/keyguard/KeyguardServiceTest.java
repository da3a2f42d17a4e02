/*
 * Tests KeyguardService through a KeyguardReceiver subclass that logs its callbacks while
 * registered for the app's com.sydetec.keyguard actions. One test starts the service and expects
 * system screen-on and user-present broadcasts to come back as a screen-on callback, then a
 * user-present one marked fromService. The other test puts the phone in a ringing call and expects
 * no callback.
 */
package com.sydetec.suandroidbase.keyguard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.annotation.NonNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KeyguardServiceTest {

    private static class ListeningReceiver extends KeyguardReceiver {
        /**
         * Each callback is logged as a string, so order and arguments are checked by one equality
         * on the list's toString.
         */
        final List<String> events = new ArrayList<>();

        @Override
        protected void onUserPresent(@NonNull Context context, boolean fromService) {
            events.add("present fromService=" + fromService);
        }

        @Override
        protected void onScreenStateChanged(@NonNull Context context, boolean screenOn) {
            events.add("screen on=" + screenOn);
        }
    }

    private ListeningReceiver listen(Application app) {
        ListeningReceiver receiver = new ListeningReceiver();
        IntentFilter filter = new IntentFilter("com.sydetec.keyguard.ACTION.USER_PRESENT");
        filter.addAction("com.sydetec.keyguard.ACTION.SCREEN_ON");
        app.registerReceiver(receiver, filter);
        return receiver;
    }

    @Test
    public void unlockBroadcastReachesTheKeyguardListener() {
        Application app = RuntimeEnvironment.getApplication();
        KeyguardService.startKeyguardService(app);
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        // Builds the service from the intent startKeyguardService recorded and delivers
        // onStartCommand with flags 0 and start id 1.
        Robolectric.buildService(KeyguardService.class, started).create().startCommand(0, 1);
        ListeningReceiver receiver = listen(app);

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        // Broadcasts are queued on the main looper; idling delivers them, and any broadcasts sent
        // in reply, before the assertion.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[screen on=true, present fromService=true]", receiver.events.toString());
    }

    @Test
    public void screenEventsAreDroppedDuringACall() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(KeyguardService.class).create();
        ListeningReceiver receiver = listen(app);

        // Sets the call state to ringing before the PHONE_STATE broadcast, so a call is in
        // progress when USER_PRESENT follows.
        Shadows.shadowOf(app.getSystemService(android.telephony.TelephonyManager.class))
                .setCallState(android.telephony.TelephonyManager.CALL_STATE_RINGING);
        app.sendBroadcast(new Intent("android.intent.action.PHONE_STATE"));
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertTrue(receiver.events.isEmpty());
    }
}
