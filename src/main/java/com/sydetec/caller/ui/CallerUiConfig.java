package com.sydetec.caller.ui;

import com.sydetec.caller.ui.ads.ICallerAdProvider;

/**
 * Settings the host app gives the caller screens.
 */
public class CallerUiConfig {
    private static Class<? extends ICallerAdProvider> adProviderClass;

    /**
     * The class needs a public no-argument constructor.
     */
    public static void setAdProviderClass(Class<? extends ICallerAdProvider> cls) {
        adProviderClass = cls;
    }

    public static Class<? extends ICallerAdProvider> getAdProviderClass() {
        return adProviderClass;
    }
}
