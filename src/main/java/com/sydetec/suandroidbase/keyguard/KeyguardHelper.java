/*
 * Wraps the system KeyguardManager in a lazily created singleton, built with BaseConfig's context
 * on the first getInstance. It reports whether the keyguard is locked, and it can re-enable the
 * keyguard through a KeyguardLock tagged with the package name. Both system objects are fetched
 * only when first needed and reused after that.
 */
package com.sydetec.suandroidbase.keyguard;

import android.app.KeyguardManager;
import android.content.Context;
import android.support.annotation.NonNull;

import com.sydetec.common.util.LazyInstance;
import com.sydetec.suandroidbase.collect.BaseConfig;

/**
 * App Keyguard 锁屏处理器
 */
public class KeyguardHelper {

    private static LazyInstance<KeyguardHelper> instanceHolder = new LazyInstance<KeyguardHelper>() {
        @Override
        protected KeyguardHelper createInstance() {
            return new KeyguardHelper(BaseConfig.getContext());
        }
    };

    public static KeyguardHelper getInstance() {
        return instanceHolder.get();
    }

    private KeyguardManager keyguardManager;
    private KeyguardManager.KeyguardLock keyguardLock;

    private Context context;

    private KeyguardHelper(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Calls reenableKeyguard on the cached lock, so the system lock screen is restored through the
     * same lock object each time. Exceptions from that call are printed and swallowed.
     */
    public void releaseKeyguard() {
        ensureKeyguardLock();
        try {
            if (keyguardLock != null) {
                keyguardLock.reenableKeyguard();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the system service is unavailable, so an unknown state counts as locked.
     * KeyguardMonitor then skips releaseKeyguard.
     */
    public boolean isKeyguardLocked() {
        ensureKeyguardManager();
        if (keyguardManager != null) {
            return keyguardManager.isKeyguardLocked();
        }
        return true;
    }

    private void ensureKeyguardManager() {
        if (keyguardManager == null) {
            keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        }
    }

    /**
     * The lock is created once, with the package name as its tag, and reused for later calls.
     */
    private void ensureKeyguardLock() {
        ensureKeyguardManager();
        if (keyguardLock == null) {
            keyguardLock = keyguardManager.newKeyguardLock(context.getPackageName());
        }
    }
}
