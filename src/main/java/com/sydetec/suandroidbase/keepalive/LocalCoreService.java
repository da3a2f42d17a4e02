/*
 * Runs one half of a pair of services that watch each other. Each start command binds
 * RemoteCoreService and starts KeyguardService. If that binding drops, it starts the remote
 * service again after one second. Its binder lets KeyguardService ask it to start the keyguard
 * service one second later, and that is how the keyguard service comes back after it is destroyed.
 * START_STICKY asks the system to recreate this service after its process is killed.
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

public class LocalCoreService extends Service {

    /**
     * Created once in onCreate and used for both the bind and the unbind, so every bind from this
     * service shares one connection.
     */
    private ServiceConnection remoteConnection;
    private IBinder binder = new LocalBinder();
    private Handler handler;

    public static void start(@NonNull Context context) {
        context.startService(new Intent(context, LocalCoreService.class));
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created before any onStartCommand, because bindRemoteService, the delayed runnables and
        // onDestroy all depend on these two fields.
        remoteConnection = new RemoteConnection();
        handler = new Handler();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        bindRemoteService();
        KeyguardService.startKeyguardService(this);
        return START_STICKY;
    }

    /**
     * Runs one second later on the main-thread handler. It is reached only through the binder's
     * restartKeyguard.
     */
    private void startKeyguardDelayed() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyguardService.startKeyguardService(LocalCoreService.this);
            }
        }, 1000);
    }

    private void bindRemoteService() {
        bindService(new Intent(this, RemoteCoreService.class), remoteConnection,
                Context.BIND_IMPORTANT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the binding, then starts the remote service again. The remote service's own
        // onStartCommand starts this service and rebinds to it.
        unbindService(remoteConnection);
        RemoteCoreService.start(this);
    }

    private class LocalBinder extends ICoreService.Stub {

        @Override
        public void restartKeyguard() {
            startKeyguardDelayed();
        }

        @Override
        public String getServiceName() {
            // Identifies this side of the pair to binder callers. RemoteCoreService returns its
            // own name.
            return "LifelyLocalCoreService";
        }
    }

    protected class RemoteConnection implements ServiceConnection {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // A disconnection means the remote service's process went away. After a one-second
            // delay it is started again, and its onStartCommand binds back to this service.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    RemoteCoreService.start(LocalCoreService.this);
                }
            }, 1 * 1000);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }
    }
}
