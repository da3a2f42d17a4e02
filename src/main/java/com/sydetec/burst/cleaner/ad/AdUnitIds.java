/*
 * Central lookup for ad configuration: a list of accepted placement names checked by AdViewStub,
 * the app id read from AppPrefs with a fixed fallback, and fixed AdMob unit ids each paired with
 * its ad format. All members are static, so callers read them without an instance.
 */
package com.sydetec.burst.cleaner.ad;

import static com.sydetec.ad.placement.AMPlacement.ADMOB_TYPE.INTERSTITIAL;
import static com.sydetec.ad.placement.AMPlacement.ADMOB_TYPE.NATIVE_ADVANCED;

import android.text.TextUtils;

import com.sydetec.ad.placement.AMPlacement;
import com.sydetec.burst.cleaner.config.AppPrefs;

public class AdUnitIds {
    /**
     * Exact, case-sensitive match against the listed names. Null or empty returns false before the
     * switch, which would otherwise throw on null. Passing here only means the name is known,
     * since AdViewStub.createPlacement builds placements for fewer names than are listed.
     */
    public static boolean isSupportedPlacement(String placement) {
        if (TextUtils.isEmpty(placement)) return false;
        switch (placement) {
            case "AD_SHORTCUT_DIALOG":
            case "AD_UNINSTALL_DIALOG":
            case "AD_RESULT":
            case "AD_EXIT":
            case "AD_AUTO_OPTIMIZER":
            case "AD_BACK_HOME":
            case "AD_SPLASH":
            case "AD_ADVANCED":
            case "AD_APP_LOCK":
            case "AD_WEATHER_PLUGIN":
            case "AD_HOME":
            case "AD_AFTER_CALL":
            case "AD_CONTACT_DETAIL":
                return true;
            default:
                return false;
        }
    }

    // Falls back to the default app id when none is configured.
    public static String getAdAppId() {
        // StringUtils.isEmpty treats both null and "" as missing, so either yields the fallback
        // id.
        String appId = AppPrefs.getAdmobAppId();
        return org.apache.commons.lang3.StringUtils.isEmpty(appId) ? "ca-app-pub-0000000000000000~0000000000" : appId;
    }

    /**
     * Built once when the class first loads. interstitialUnit is the only INTERSTITIAL unit; every
     * other constant is NATIVE_ADVANCED.
     */
    public static class AdUnits {
        public final static AdUnit interstitialUnit = new AdUnit(INTERSTITIAL, "ca-app-pub-0000000000000000/0000000001");

        public final static AdUnit nativeUnitB = new AdUnit(NATIVE_ADVANCED, "ca-app-pub-0000000000000000/0000000002");
        public final static AdUnit nativeUnitC = new AdUnit(NATIVE_ADVANCED, "ca-app-pub-0000000000000000/0000000003");
        public final static AdUnit nativeUnitD = new AdUnit(NATIVE_ADVANCED, "ca-app-pub-0000000000000000/0000000004");
        public final static AdUnit nativeUnitE = new AdUnit(NATIVE_ADVANCED, "ca-app-pub-0000000000000000/0000000005");
        public final static AdUnit nativeUnitF = new AdUnit(NATIVE_ADVANCED, "ca-app-pub-0000000000000000/0000000006");
        public final static AdUnit nativeUnitG = new AdUnit(NATIVE_ADVANCED, "ca-app-pub-0000000000000000/0000000005");
        public final static AdUnit nativeUnitH = new AdUnit(NATIVE_ADVANCED, "ca-app-pub-0000000000000000/0000000006");

        public final static AdUnit nativeUnitI = new AdUnit(NATIVE_ADVANCED, "ca-app-pub-0000000000000000/0000000007");
        public final static AdUnit nativeUnitJ = new AdUnit(NATIVE_ADVANCED, "ca-app-pub-0000000000000000/0000000008");
        public final static AdUnit nativeUnitK = new AdUnit(NATIVE_ADVANCED, "ca-app-pub-0000000000000000/0000000009");
        public final static AdUnit nativeUnitL = new AdUnit(NATIVE_ADVANCED, "ca-app-pub-0000000000000000/0000000010");
        public final static AdUnit nativeUnitM = new AdUnit(NATIVE_ADVANCED, "ca-app-pub-0000000000000000/0000000011");
        public final static AdUnit nativeUnitN = new AdUnit(NATIVE_ADVANCED, "ca-app-pub-0000000000000000/0000000012");

        public final static AdUnit nativeUnitO = new AdUnit(NATIVE_ADVANCED, "ca-app-pub-0000000000000000/0000000013");
        public final static AdUnit nativeUnitP = new AdUnit(NATIVE_ADVANCED, "ca-app-pub-0000000000000000/0000000014");
        public final static AdUnit nativeUnitQ = new AdUnit(NATIVE_ADVANCED, "ca-app-pub-0000000000000000/0000000015");
        public final static AdUnit nativeUnitR = new AdUnit(NATIVE_ADVANCED, "ca-app-pub-0000000000000000/0000000016");
        public final static AdUnit nativeUnitS = new AdUnit(NATIVE_ADVANCED, "ca-app-pub-0000000000000000/0000000017");
        public final static AdUnit nativeUnitT = new AdUnit(NATIVE_ADVANCED, "ca-app-pub-0000000000000000/0000000018");

        /**
         * Pairs an ad format with the unit id string that requests it. The fields are public and
         * not final, so any holder can reassign them, and every reader of that shared constant
         * sees the change.
         */
        public static class AdUnit {
            public AMPlacement.ADMOB_TYPE admobType;
            public String adUnitId;

            /**
             * Package-private, so units can only be created inside this package, such as the
             * constants above.
             */
            AdUnit(AMPlacement.ADMOB_TYPE admobType, String adUnitId) {
                this.admobType = admobType;
                this.adUnitId = adUnitId;
            }
        }
    }
}
