/*
 * Builds the ad provider lazily from the class that CallerUiConfig returns, wraps it in a
 * forwarding proxy and caches that proxy in a static field. Both view getters go through
 * getAdProvider and return null when no provider could be built, so callers must handle a null
 * view.
 */
package com.sydetec.caller.ui.ads;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sydetec.caller.ui.CallerUiConfig;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

public class AdManager {
    /**
     * Cached proxy. It stays null until a build succeeds, so a build that failed is tried again on
     * the next call.
     */
    private static ICallerAdProvider provider;

    @Nullable
    public static ICallerAdProvider getAdProvider() {
        if (provider != null) {
            return provider;
        }
        try {
            // The configured class needs a public no-arg constructor; without one,
            // NoSuchMethodException is caught below and null is returned.
            ICallerAdProvider ad = (ICallerAdProvider) CallerUiConfig.getAdProviderClass().getConstructor().newInstance();
            InvocationHandler handler = new AdInvocationHandler(ad);
            // Every call on the cached provider is forwarded to the instance through a dynamic proxy
            provider = (ICallerAdProvider) Proxy.newProxyInstance(ad.getClass().getClassLoader(), ad.getClass().getInterfaces(), handler);
            return provider;
        } catch (NoSuchMethodException | IllegalAccessException | InstantiationException
                | InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static View getAfterCallAdView(@NonNull Context context) {
        ICallerAdProvider provider = getAdProvider();
        return provider != null ? provider.getAfterCallAdView(context) : null;
    }

    public static View getContactDetailAdView(@NonNull Context context) {
        ICallerAdProvider provider = getAdProvider();
        return provider != null ? provider.getContactDetailAdView(context) : null;
    }
}
