/*
 * Runs a long-lived service that owns the KeyguardMonitor registration and links itself to the
 * keep-alive pair. onCreate registers one monitor for screen and call broadcasts. By default each
 * start command binds LocalCoreService and RemoteCoreService, and on request it also binds a
 * caller-chosen service. Each connection stores its peer's ICoreService. On destroy it unregisters
 * and unbinds, re-enables the system keyguard if the screen is off, and asks each connected peer
 * to restartKeyguard, which starts this service again a second later.
 */
package com.sydetec.suandroidbase.keyguard;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sydetec.aidl.ICoreService;
import com.sydetec.suandroidbase.keepalive.LocalCoreService;
import com.sydetec.suandroidbase.keepalive.RemoteCoreService;
import com.sydetec.suandroidbase.screen.ScreenState;

/**
 * App Keyguard Core Service.
 * * startKeyguardService: 以保活模式启动，绑定保活服务
 * * startWithoutCaller： 不以保活模式启动
 * * startWithCaller：不以保活模式启动，可绑定外部Service。
 */
public class KeyguardService extends Service {

    /**
     * Registered under two filters in onCreate. The single unregisterReceiver in onDestroy removes
     * both registrations.
     */
    private BroadcastReceiver keyguardMonitor;
    private KeyguardHelper keyguardHelper;
    private ServiceConnection localConnection;
    private ServiceConnection remoteConnection;
    private ServiceConnection callerConnection;

    /**
     * These three are set and cleared only by the connection callbacks. A non-null value means
     * that peer is connected and onDestroy can ask it to restart this service.
     */
    private ICoreService remoteCoreService;
    private ICoreService localCoreService;
    private ICoreService callerService;

    /**
     * Sends no extras, so onStartCommand reads demon as its default of true and binds both
     * keep-alive services.
     */
    public static void startKeyguardService(@NonNull Context context) {
        context.startService(new Intent(context, KeyguardService.class));
    }

    public static void startWithoutCaller(@NonNull Context context) {
        startWithCaller(context, false, null);
    }

    /**
     * Always sends demon as false, so the keep-alive pair is not bound. The caller service is
     * bound only when bindCaller is true and a component is given.
     */
    public static void startWithCaller(@NonNull Context context, boolean bindCaller, @Nullable ComponentName callerCompName) {
        Intent intent = new Intent(context, KeyguardService.class);
        intent.putExtra("demon", false);
        intent.putExtra("bind_caller", bindCaller);
        if (callerCompName != null) {
            intent.putExtra("caller_component", callerCompName);
        }
        context.startService(intent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so this service cannot be bound; it only binds to others.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        keyguardMonitor = new KeyguardMonitor(true);

        keyguardHelper = KeyguardHelper.getInstance();

        IntentFilter filter = new IntentFilter();
        // Screen on and off are delivered only to receivers registered in code, not in the
        // manifest, so registration happens here. The high priorities put this receiver ahead of
        // others for ordered broadcasts of these actions.
        filter.setPriority(1000);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(keyguardMonitor, filter);

        IntentFilter filter_call = new IntentFilter();
        filter_call.setPriority(Integer.MAX_VALUE);
        filter_call.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        // Several phone-state action names beyond the standard one are registered. Any of them
        // reaches the monitor's call-state branch, since that branch handles every action the
        // monitor does not match by name.
        filter_call.addAction("android.intent.action.PHONE_STATE");
        filter_call.addAction("android.intent.action.PHONE_STATE_2");
        filter_call.addAction("android.intent.action.PHONE_STATE2");
        filter_call.addAction("android.intent.action.DUAL_PHONE_STATE");
        filter_call.addAction("android.intent.action.PHONE_STATE_EXT");
        registerReceiver(keyguardMonitor, filter_call);

        // onStartCommand always follows onCreate, so the binds it makes never see these
        // connections as null.
        remoteConnection = new RemoteConnection();
        localConnection = new LocalConnection();
        callerConnection = new CallerConnection();
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        if (intent != null) {
            // A missing demon extra defaults to true, which is the startKeyguardService path.
            boolean demon = intent.getBooleanExtra("demon", true);
            boolean bindCaller = intent.getBooleanExtra("bind_caller", false);
            ComponentName callerCompName = intent.getParcelableExtra("caller_component");

            if (demon) {
                bindLocalCore();
                bindRemoteCore();
            }

            if (bindCaller && callerCompName != null) {
                Intent callerIntent = new Intent();
                callerIntent.setComponent(callerCompName);
                callerIntent.setPackage(getPackageName());
                bindService(callerIntent, callerConnection, Context.BIND_IMPORTANT);
            }
        }
        return START_STICKY;
    }

    private void bindLocalCore() {
        bindService(new Intent(this, LocalCoreService.class), localConnection, Context.BIND_IMPORTANT);
    }

    private void bindRemoteCore() {
        bindService(new Intent(this, RemoteCoreService.class), remoteConnection, Context.BIND_IMPORTANT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            unregisterReceiver(keyguardMonitor);
            unbindService(localConnection);
            unbindService(remoteConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The caller connection has its own try because it is bound only on request, and unbinding
        // a connection that was never bound throws.
        try {
            unbindService(callerConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The default is true when the power state can't be read, so the keyguard is re-enabled
        // only when the screen is known to be off.
        if (!ScreenState.isScreenInteractive(this, true)) {
            keyguardHelper.releaseKeyguard();
        }

        // Each connected peer schedules a one-second delayed startKeyguardService, which brings
        // this service back. A RemoteException from one peer is printed, and the next peer is
        // still tried.
        if (localCoreService != null) {
            try {
                localCoreService.restartKeyguard();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        if (remoteCoreService != null) {
            try {
                remoteCoreService.restartKeyguard();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        if (callerService != null) {
            try {
                callerService.restartKeyguard();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    private class RemoteConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // asInterface returns the binder object itself when the peer is in this process,
                // and a proxy otherwise. Either way, restartKeyguard reaches the peer's handler.
                remoteCoreService = ICoreService.Stub.asInterface(service);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cleared on disconnect so that onDestroy skips a peer that is gone. A later
            // reconnection sets it again.
            remoteCoreService = null;
        }
    }

    private class LocalConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                localCoreService = ICoreService.Stub.asInterface(service);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            localCoreService = null;
        }
    }

    private class CallerConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                callerService = ICoreService.Stub.asInterface(service);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            callerService = null;
        }
    }
}
