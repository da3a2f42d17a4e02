/*
 * Runs the other half of the watch pair. Each start command starts LocalCoreService, binds to it
 * and starts KeyguardService. A lost binding to the local service starts it again one second
 * later. Its binder answers KeyguardService's restartKeyguard by starting the keyguard service
 * after one second.
 */
package com.sydetec.suandroidbase.keepalive;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sydetec.aidl.ICoreService;
import com.sydetec.suandroidbase.keyguard.KeyguardService;

public class RemoteCoreService extends Service {

    private IBinder binder;
    private ServiceConnection localConnection;
    private Handler handler;

    /**
     * Unlike LocalCoreService.start, this catches and prints any exception from startService. Its
     * callers, including onDestroy and delayed runnables in both services, therefore never see it
     * throw.
     */
    public static void start(@NonNull Context context) {
        Intent intent = new Intent(context, RemoteCoreService.class);
        try {
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Built in onCreate, which runs before any onBind, so onBind always returns this binder
        // rather than null.
        binder = new RemoteBinder();
        localConnection = new LocalConnection();
        handler = new Handler();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Starting the local service before binding keeps it running as a started service, not
        // only a bound one, after this binding is released.
        LocalCoreService.start(this);
        bindLocalService();
        KeyguardService.startKeyguardService(this);
        return START_STICKY;
    }

    private void startKeyguardDelayed() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyguardService.startKeyguardService(RemoteCoreService.this);
            }
        }, 1000);
    }

    protected void bindLocalService() {
        bindService(new Intent(this, LocalCoreService.class), localConnection,
                Context.BIND_IMPORTANT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors LocalCoreService.onDestroy. The binding is released, and the local service is
        // started so that it can bring this one back.
        unbindService(localConnection);
        LocalCoreService.start(this);
    }

    private class RemoteBinder extends ICoreService.Stub {

        @Override
        public void restartKeyguard() {
            startKeyguardDelayed();
        }

        @Override
        public String getServiceName() {
            return "RemoteCoreService";
        }
    }

    private class LocalConnection implements ServiceConnection {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // After the local side dies, waits one second and starts it again. Its onStartCommand
            // then binds back to this service.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LocalCoreService.start(RemoteCoreService.this);
                }
            }, 1 * 1000);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }
    }
}
