/*
 * Resolves an ad name to an AdGroup of placements and starts loads whose results go to an
 * AdPlaceView or to a caller's DcAdListener. A single, lazily built instance keeps AdGroups in
 * adCache by name. getAd fills that cache, taking placements from AdPlacementFactory when it
 * returns any and otherwise from the fixed table in createAdGroup. Both inflate methods first
 * consult RequestManager: with preferCache set and a request pending for the same cache id, they
 * attach to that request or serve a cached DcNativeAd instead of loading again. onPlacementChanged
 * empties adCache so changed placements apply on the next getAd; reload also drops the singleton
 * and clears shared request and resource state.
 */
package com.sydetec.burst.cleaner.ad;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.util.Log;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.sydetec.ad.AdError;
import com.sydetec.ad.AdGroup;
import com.sydetec.ad.DcAdListener;
import com.sydetec.ad.DcNativeAd;
import com.sydetec.ad.cloudconfig.AdPlacementFactory;
import com.sydetec.ad.cloudconfig.PlacementChangedListener;
import com.sydetec.ad.core.AdResourceManager;
import com.sydetec.ad.placement.AMPlacement;
import com.sydetec.ad.placement.AppnextPlacement;
import com.sydetec.ad.placement.BasePlacement;
import com.sydetec.ad.placement.FacebookPlacement;
import com.sydetec.ad.requestmgr.RequestManager;
import com.sydetec.ad.view.AdPlaceView;
import com.sydetec.burst.cleaner.config.AppPrefs;
import com.sydetec.burst.cleaner.config.RemoteConfigHelper;
import com.sydetec.common.util.LazyInstance;
import com.sydetec.suandroidbase.collect.Reloadable;
import com.sydetec.suandroidbase.collect.ReloadableRegistry;
import com.sydetec.suandroidbase.utils.LogUtils;

import java.util.List;

public class AdManager implements PlacementChangedListener, Reloadable {

    /**
     * Built on the first getInstance call. reload() calls reset(), and the next getInstance then
     * constructs a new AdManager with an empty cache and fresh registrations.
     */
    private static final LazyInstance<AdManager> sInstance = new LazyInstance<AdManager>() {
        @Override
        protected AdManager createInstance() {
            return new AdManager();
        }
    };

    /**
     * Null until the first getAd. Maps each ad name to the AdGroup built for it, so repeated
     * requests for one name share a single AdGroup object.
     */
    private ArrayMap<String, AdGroup> adCache;

    /**
     * Private, so instances come only from sInstance. Registering here means every new instance,
     * including one rebuilt after reload, receives reload() and onPlacementChanged() again.
     */
    private AdManager() {
        ReloadableRegistry.getInstance().register(this);
        AdPlacementFactory.registerPlacementChangedListener(this);
    }

    public static AdManager getInstance() {
        return sInstance.get();
    }

    /**
     * 是否显示广告(不考虑网络情况)
     */
    public static boolean shouldShowAd(String adName) {
        // The premium check short-circuits the expression. For a premium user the result is false
        // and RemoteConfigHelper is never consulted; otherwise the remote flag named by adName
        // decides.
        return !AppPrefs.isPremiumUser() && RemoteConfigHelper.isFeatureEnabled(adName);
    }

    /**
     * Returns the cached group for adName, or builds one and applies per-name options. Options run
     * only on a newly built group, so a cached group is never adjusted twice. An
     * IllegalArgumentException from createAdGroup passes through when the name is neither served
     * by AdPlacementFactory nor in the fixed table.
     */
    @NonNull
    public AdGroup getAd(String adName) {
        AdGroup adGroup = null;
        if (adCache != null) {
            adGroup = adCache.get(adName);
        }

        if (adGroup == null) {
            adGroup = createAdGroup(adName);
            applyPlacementOptions(adGroup);
        }

        if (adCache == null) {
            adCache = new ArrayMap<>();
        }

        // This also runs on a cache hit, storing the same object again under the same key.
        adCache.put(adName, adGroup);
        return adGroup;
    }

    /**
     * Only AD_CONTACT_DETAIL has options; any other name matches no case and the group stays as
     * built. This runs on groups from AdPlacementFactory as well as on groups from the fixed
     * table.
     */
    private void applyPlacementOptions(AdGroup adGroup) {
        switch (adGroup.getAdName()) {
            case "AD_CONTACT_DETAIL":
                List<BasePlacement> placements = adGroup.getPlacements();
                // Null placements leave the group untouched.
                if (placements == null) {
                    return;
                }

                for (BasePlacement placement : placements) {
                    // Only AMPlacement entries get the AdChoices position; other placement types
                    // in the group are skipped.
                    if (placement instanceof AMPlacement) {
                        ((AMPlacement) placement).setAdChoicePosition(NativeAdOptions.ADCHOICES_BOTTOM_LEFT);
                    }
                }
                break;
        }
    }

    @NonNull
    private AdGroup createAdGroup(String adName) {
        AdGroup adGroup;

        // Placements from AdPlacementFactory take precedence. A null or zero-length result falls
        // through to the fixed table below, so a name with no remote placements still works if it
        // is listed there.
        BasePlacement[] placements = AdPlacementFactory.create(adName);
        if (placements != null && placements.length > 0) {
            adGroup = new AdGroup(adName, placements);
            return adGroup;
        }

        // Each case builds its placements and then wraps them in an AdGroup. The group receives
        // them in array order, not in the order of the variable name suffixes. For example,
        // AD_AFTER_CALL passes placements 0, 2, 1, 3, so both AMPlacement units come before the
        // FacebookPlacement and the AppnextPlacement.
        switch (adName) {
            case "AD_AFTER_CALL":
                // Some AMPlacements are given per-slot remote key names, such as
                // AD_AFTER_CALL_1_am_enable, through setRemoteConfigEnableKey and
                // setRemoteConfigPlacementKey. Others, as in AD_BACK_HOME or AD_EXIT, set neither
                // key and keep whatever their builder holds by default.
                BasePlacement afterCallPlacement0 = (new AMPlacement.Builder(adName)).setType(AdUnitIds.AdUnits.nativeUnitQ.admobType).setPlacement(AdUnitIds.AdUnits.nativeUnitQ.adUnitId).setRemoteConfigEnable(true).setRemoteConfigEnableKey("AD_AFTER_CALL_1_am_enable").setRemoteConfigPlacementKey("config_am_AD_AFTER_CALL_1").setCacheEnable(true).build();
                BasePlacement afterCallPlacement1 = (new FacebookPlacement.Builder(adName)).setPlacement("YOUR_FB_PLACEMENT_ID_AFTER_CALL").setCacheEnable(true).setRemoteConfigEnable(true).build();
                BasePlacement afterCallPlacement2 = (new AMPlacement.Builder(adName)).setType(AdUnitIds.AdUnits.nativeUnitR.admobType).setPlacement(AdUnitIds.AdUnits.nativeUnitR.adUnitId).setRemoteConfigEnable(true).setRemoteConfigEnableKey("AD_AFTER_CALL_2_am_enable").setRemoteConfigPlacementKey("config_am_AD_AFTER_CALL_2").setCacheEnable(true).build();
                BasePlacement afterCallPlacement3 = (new AppnextPlacement.Builder(adName)).setPlacement(String.valueOf("YOUR_APPNEXT_PLACEMENT_ID_AFTER_CALL")).setCacheEnable(true).setRemoteConfigEnable(true).build();
                adGroup = new AdGroup(adName, new BasePlacement[]{afterCallPlacement0, afterCallPlacement2, afterCallPlacement1, afterCallPlacement3});
                break;
            case "AD_BACK_HOME":
                // This is the only fixed group with a single placement, and it uses the
                // interstitial unit rather than a native one.
                BasePlacement backHomePlacement0 = new AMPlacement.Builder(adName).setType(AdUnitIds.AdUnits.interstitialUnit.admobType).setPlacement(AdUnitIds.AdUnits.interstitialUnit.adUnitId).setRemoteConfigEnable(true).setCacheEnable(true).build();
                adGroup = new AdGroup(adName, new BasePlacement[]{backHomePlacement0});
                break;
            case "AD_HOME":
                BasePlacement homePlacementA = (new AMPlacement.Builder(adName)).setType(AdUnitIds.AdUnits.nativeUnitO.admobType).setPlacement(AdUnitIds.AdUnits.nativeUnitO.adUnitId).setRemoteConfigEnable(true).setRemoteConfigEnableKey("AD_HOME_1_am_enable").setRemoteConfigPlacementKey("config_am_AD_HOME_1").setCacheEnable(true).build();
                BasePlacement homePlacementB = (new FacebookPlacement.Builder(adName)).setPlacement("YOUR_FB_PLACEMENT_ID_HOME").setCacheEnable(true).setRemoteConfigEnable(true).build();
                BasePlacement homePlacementC = (new AMPlacement.Builder(adName)).setType(AdUnitIds.AdUnits.nativeUnitP.admobType).setPlacement(AdUnitIds.AdUnits.nativeUnitP.adUnitId).setRemoteConfigEnable(true).setRemoteConfigEnableKey("AD_HOME_2_am_enable").setRemoteConfigPlacementKey("config_am_AD_HOME_2").setCacheEnable(true).build();
                BasePlacement homePlacementD = (new AppnextPlacement.Builder(adName)).setPlacement(String.valueOf("YOUR_APPNEXT_PLACEMENT_ID_HOME")).setCacheEnable(true).setRemoteConfigEnable(true).build();
                adGroup = new AdGroup(adName, new BasePlacement[]{homePlacementA, homePlacementB, homePlacementC, homePlacementD});
                break;
            case "AD_SPLASH":
                // Caching is off for the first two splash placements and on for the
                // AppnextPlacement.
                BasePlacement splashPlacementA = (new FacebookPlacement.Builder(adName)).setPlacement("YOUR_FB_PLACEMENT_ID_SPLASH").setCacheEnable(false).setRemoteConfigEnable(true).build();
                BasePlacement splashPlacementB = (new AMPlacement.Builder(adName)).setType(AdUnitIds.AdUnits.nativeUnitL.admobType).setPlacement(AdUnitIds.AdUnits.nativeUnitL.adUnitId).setRemoteConfigEnable(true).setCacheEnable(false).build();
                BasePlacement splashPlacementC = (new AppnextPlacement.Builder(adName)).setPlacement(String.valueOf("YOUR_APPNEXT_PLACEMENT_ID_SPLASH")).setCacheEnable(true).setRemoteConfigEnable(true).build();
                adGroup = new AdGroup(adName, new BasePlacement[]{splashPlacementA, splashPlacementB, splashPlacementC});
                break;
            case "AD_ADVANCED":
                BasePlacement advancedPlacementA = (new FacebookPlacement.Builder(adName)).setPlacement("YOUR_FB_PLACEMENT_ID_ADVANCED").setCacheEnable(true).setRemoteConfigEnable(true).build();
                BasePlacement advancedPlacementB = (new AMPlacement.Builder(adName)).setType(AdUnitIds.AdUnits.nativeUnitJ.admobType).setPlacement(AdUnitIds.AdUnits.nativeUnitJ.adUnitId).setRemoteConfigEnable(true).setCacheEnable(true).build();
                BasePlacement advancedPlacementC = (new AppnextPlacement.Builder(adName)).setPlacement(String.valueOf("YOUR_APPNEXT_PLACEMENT_ID_ADVANCED")).setCacheEnable(true).setRemoteConfigEnable(true).build();
                adGroup = new AdGroup(adName, new BasePlacement[]{advancedPlacementA, advancedPlacementB, advancedPlacementC});
                break;
            case "AD_APP_LOCK":
                BasePlacement appLockPlacementA = (new FacebookPlacement.Builder(adName)).setPlacement("YOUR_FB_PLACEMENT_ID_APP_LOCK").setCacheEnable(true).setRemoteConfigEnable(true).build();
                BasePlacement appLockPlacementB = (new AMPlacement.Builder(adName)).setType(AdUnitIds.AdUnits.nativeUnitK.admobType).setPlacement(AdUnitIds.AdUnits.nativeUnitK.adUnitId).setRemoteConfigEnable(true).setCacheEnable(true).build();
                BasePlacement appLockPlacementC = (new AppnextPlacement.Builder(adName)).setPlacement(String.valueOf("YOUR_APPNEXT_PLACEMENT_ID_APP_LOCK")).setCacheEnable(true).setRemoteConfigEnable(true).build();
                adGroup = new AdGroup(adName, new BasePlacement[]{appLockPlacementA, appLockPlacementB, appLockPlacementC});
                break;
            case "AD_EXIT":
                // This group has two placements only, an AMPlacement followed by an
                // AppnextPlacement, with no FacebookPlacement.
                BasePlacement exitPlacementA = (new AMPlacement.Builder(adName)).setType(AdUnitIds.AdUnits.nativeUnitB.admobType).setPlacement(AdUnitIds.AdUnits.nativeUnitB.adUnitId).setRemoteConfigEnable(true).setCacheEnable(true).build();
                BasePlacement exitPlacementC = (new AppnextPlacement.Builder(adName)).setPlacement(String.valueOf("YOUR_APPNEXT_PLACEMENT_ID_EXIT")).setCacheEnable(true).setRemoteConfigEnable(true).build();
                adGroup = new AdGroup(adName, new BasePlacement[]{exitPlacementA, exitPlacementC});
                break;
            case "AD_AUTO_OPTIMIZER":
                BasePlacement autoOptimizePlacementA = (new AMPlacement.Builder(adName)).setType(AdUnitIds.AdUnits.nativeUnitI.admobType).setPlacement(AdUnitIds.AdUnits.nativeUnitI.adUnitId).setRemoteConfigEnable(true).setCacheEnable(true).build();
                BasePlacement autoOptimizePlacementB = (new AppnextPlacement.Builder(adName)).setPlacement(String.valueOf("YOUR_APPNEXT_PLACEMENT_ID_AUTO_OPTIMIZER")).setCacheEnable(true).setRemoteConfigEnable(true).build();
                adGroup = new AdGroup(adName, new BasePlacement[]{autoOptimizePlacementA, autoOptimizePlacementB});
                break;
            case "AD_SHORTCUT_DIALOG":
                BasePlacement shortCutPlacementA = (new AMPlacement.Builder(adName)).setType(AdUnitIds.AdUnits.nativeUnitG.admobType).setPlacement(AdUnitIds.AdUnits.nativeUnitG.adUnitId).setRemoteConfigEnable(true).setRemoteConfigEnableKey("AD_SHORTCUT_DIALOG_1_am_enable").setRemoteConfigPlacementKey("config_am_AD_SHORTCUT_DIALOG_1").setCacheEnable(true).build();
                BasePlacement shortCutPlacementB = (new FacebookPlacement.Builder(adName)).setPlacement("YOUR_FB_PLACEMENT_ID_SHORTCUT_DIALOG").setCacheEnable(true).setRemoteConfigEnable(true).build();
                BasePlacement shortCutPlacementC = (new com.sydetec.ad.placement.AMPlacement.Builder(adName)).setType(AdUnitIds.AdUnits.nativeUnitH.admobType).setPlacement(AdUnitIds.AdUnits.nativeUnitH.adUnitId).setRemoteConfigEnable(true).setRemoteConfigEnableKey("AD_SHORTCUT_DIALOG_2_am_enable").setRemoteConfigPlacementKey("config_am_AD_SHORTCUT_DIALOG_2").setCacheEnable(true).build();
                // AD_SHORTCUT_DIALOG, AD_UNINSTALL_DIALOG and AD_RESULT all use this same
                // AppnextPlacement string.
                BasePlacement shortCutPlacementD = (new AppnextPlacement.Builder(adName)).setPlacement(String.valueOf("YOUR_APPNEXT_PLACEMENT_ID_SHARED")).setCacheEnable(true).setRemoteConfigEnable(true).build();
                adGroup = new AdGroup(adName, new BasePlacement[]{shortCutPlacementA, shortCutPlacementB, shortCutPlacementC, shortCutPlacementD});
                break;
            case "AD_UNINSTALL_DIALOG":
                BasePlacement uninstallPlacementA = (new AMPlacement.Builder(adName)).setType(AdUnitIds.AdUnits.nativeUnitE.admobType).setPlacement(AdUnitIds.AdUnits.nativeUnitE.adUnitId).setRemoteConfigEnable(true).setRemoteConfigEnableKey("AD_UNINSTALL_DIALOG_1_am_enable").setRemoteConfigPlacementKey("config_am_AD_UNINSTALL_DIALOG_1").setCacheEnable(true).build();
                BasePlacement uninstallPlacementB = (new FacebookPlacement.Builder(adName)).setPlacement("YOUR_FB_PLACEMENT_ID_UNINSTALL_DIALOG").setCacheEnable(true).setRemoteConfigEnable(true).build();
                BasePlacement uninstallPlacementC = (new com.sydetec.ad.placement.AMPlacement.Builder(adName)).setType(AdUnitIds.AdUnits.nativeUnitF.admobType).setPlacement(AdUnitIds.AdUnits.nativeUnitF.adUnitId).setRemoteConfigEnable(true).setRemoteConfigEnableKey("AD_UNINSTALL_DIALOG_2_am_enable").setRemoteConfigPlacementKey("config_am_AD_UNINSTALL_DIALOG_2").setCacheEnable(true).build();
                BasePlacement uninstallPlacementD = (new AppnextPlacement.Builder(adName)).setPlacement(String.valueOf("YOUR_APPNEXT_PLACEMENT_ID_SHARED")).setCacheEnable(true).setRemoteConfigEnable(true).build();
                adGroup = new AdGroup(adName, new BasePlacement[]{uninstallPlacementA, uninstallPlacementB, uninstallPlacementC, uninstallPlacementD});
                break;
            case "AD_CONTACT_DETAIL":
                BasePlacement contactPlacementA = (new AMPlacement.Builder(adName)).setType(AdUnitIds.AdUnits.nativeUnitS.admobType).setPlacement(AdUnitIds.AdUnits.nativeUnitS.adUnitId).setRemoteConfigEnable(true).setRemoteConfigEnableKey("AD_CONTACT_1_am_enable").setRemoteConfigPlacementKey("config_am_AD_CONTACT_1").setCacheEnable(true).build();
                BasePlacement contactPlacementB = (new FacebookPlacement.Builder(adName)).setPlacement("YOUR_FB_PLACEMENT_ID_CONTACT_DETAIL").setCacheEnable(true).setRemoteConfigEnable(true).build();
                BasePlacement contactPlacementC = (new AMPlacement.Builder(adName)).setType(AdUnitIds.AdUnits.nativeUnitT.admobType).setPlacement(AdUnitIds.AdUnits.nativeUnitT.adUnitId).setRemoteConfigEnable(true).setRemoteConfigEnableKey("AD_CONTACT_2_am_enable").setRemoteConfigPlacementKey("config_am_AD_CONTACT_2").setCacheEnable(true).build();
                BasePlacement contactPlacementD = (new AppnextPlacement.Builder(adName)).setPlacement(String.valueOf("YOUR_APPNEXT_PLACEMENT_ID_CONTACT_DETAIL")).setCacheEnable(true).setRemoteConfigEnable(true).build();
                // As with AD_AFTER_CALL, the two AMPlacements (A and C) come before B and D.
                // applyPlacementOptions later sets the AdChoices position on both of them.
                adGroup = new AdGroup(adName, new BasePlacement[]{contactPlacementA, contactPlacementC, contactPlacementB, contactPlacementD});
                break;
            case "AD_RESULT":
                BasePlacement resultPlacementA = (new AMPlacement.Builder(adName)).setType(AdUnitIds.AdUnits.nativeUnitC.admobType).setPlacement(AdUnitIds.AdUnits.nativeUnitC.adUnitId).setRemoteConfigEnable(true).setRemoteConfigEnableKey("AD_RESULT_1_am_enable").setRemoteConfigPlacementKey("config_am_AD_RESULT_1").setCacheEnable(true).build();
                BasePlacement resultPlacementB = (new FacebookPlacement.Builder(adName)).setPlacement("YOUR_FB_PLACEMENT_ID_RESULT").setCacheEnable(true).setRemoteConfigEnable(true).build();
                BasePlacement resultPlacementC = (new com.sydetec.ad.placement.AMPlacement.Builder(adName)).setType(AdUnitIds.AdUnits.nativeUnitD.admobType).setPlacement(AdUnitIds.AdUnits.nativeUnitD.adUnitId).setRemoteConfigEnable(true).setRemoteConfigEnableKey("AD_RESULT_2_am_enable").setRemoteConfigPlacementKey("config_am_AD_RESULT_2").setCacheEnable(true).build();
                BasePlacement resultPlacementD = (new AppnextPlacement.Builder(adName)).setPlacement(String.valueOf("YOUR_APPNEXT_PLACEMENT_ID_SHARED")).setCacheEnable(true).setRemoteConfigEnable(true).build();
                adGroup = new AdGroup(adName, new BasePlacement[]{resultPlacementA, resultPlacementB, resultPlacementC, resultPlacementD});
                break;
            case "AD_WEATHER_PLUGIN":
                // Three of the four weather placements disable caching; only the FacebookPlacement
                // keeps it on.
                BasePlacement weatherPlacementA = (new AMPlacement.Builder(adName)).setType(AdUnitIds.AdUnits.nativeUnitM.admobType).setPlacement(AdUnitIds.AdUnits.nativeUnitM.adUnitId).setRemoteConfigEnable(true).setRemoteConfigEnableKey("AD_WEATHER_PLUGIN_1_am_enable").setRemoteConfigPlacementKey("config_am_AD_WEATHER_PLUGIN_1").setCacheEnable(false).build();
                BasePlacement weatherPlacementB = (new FacebookPlacement.Builder(adName)).setPlacement("YOUR_FB_PLACEMENT_ID_WEATHER_PLUGIN").setCacheEnable(true).setRemoteConfigEnable(true).build();
                BasePlacement weatherPlacementC = (new com.sydetec.ad.placement.AMPlacement.Builder(adName)).setType(AdUnitIds.AdUnits.nativeUnitN.admobType).setPlacement(AdUnitIds.AdUnits.nativeUnitN.adUnitId).setRemoteConfigEnable(true).setRemoteConfigEnableKey("AD_WEATHER_PLUGIN_2_am_enable").setRemoteConfigPlacementKey("config_am_AD_WEATHER_PLUGIN_2").setCacheEnable(false).build();
                BasePlacement weatherPlacementD = (new AppnextPlacement.Builder(adName)).setPlacement(String.valueOf("YOUR_APPNEXT_PLACEMENT_ID_WEATHER_PLUGIN")).setCacheEnable(false).setRemoteConfigEnable(true).build();
                adGroup = new AdGroup(adName, new BasePlacement[]{weatherPlacementA, weatherPlacementB, weatherPlacementC, weatherPlacementD});
                break;
            // Unknown names throw. The exception propagates out of getAd and both inflate methods,
            // so a new ad name needs either a case here or remote placements.
            default:
                RuntimeException e = new IllegalArgumentException("error adName");
                throw e;
        }

        return adGroup;
    }

    /**
     * Same as inflateAd with preferCache set to true, so a pending request or a valid cached ad
     * for the view's cache id is reused.
     */
    public void inflateAdPreferCache(@NonNull final AdPlaceView adPlaceView, final String adName) {
        inflateAd(adPlaceView, adName, true);
    }

    /**
     * Loads an ad into the view. With preferCache set and a request for this cache id already pending,
     * it attaches to that request instead of starting another. Otherwise it starts a new load
     * keyed by the view's cache id.
     */
    public void inflateAd(@NonNull final AdPlaceView adPlaceView, final String adName, boolean preferCache) {
        LogUtils.log("AdManager", "inflateAd adName=" + adName);

        // The listener is bound to this adPlaceView. Whichever DcNativeAd receives it, pending or
        // new, reports into this view.
        DcAdListener adListener = new DcAdListener() {
            @Override
            public void onAdLoaded(@NonNull DcNativeAd dcNativeAd) {
                Log.w("AdManager", "OnAdLoaded ad type=" + dcNativeAd.getAdType()
                        + ";ad source:" + dcNativeAd.getAdSource()
                        + ";ad placement=" + dcNativeAd.getPlacement());

                // A loaded callback whose ad does not report isAdLoaded is treated as a failure.
                if (dcNativeAd != null && dcNativeAd.isAdLoaded()) {
                    adPlaceView.showAd(dcNativeAd);
                } else {
                    adPlaceView.onAdLoadFailed();
                }
            }

            @Override
            public void onAdLoadError(@NonNull DcNativeAd dcNativeAd, @NonNull AdError adError) {
                // The view is notified first, and the error is logged after.
                adPlaceView.onAdLoadFailed();
                Log.w("AdManager", "onAdLoadError type:" + dcNativeAd.getAdType()
                        + ";ad placement=" + dcNativeAd.getPlacement()
                        + "; error:" + adError);
            }

            @Override
            public void onAdClicked(@NonNull DcNativeAd dcNativeAd) {
                adPlaceView.onAdClicked();
            }
        };

        // Without preferCache a fresh load always starts, even while another request for the same
        // cache id is pending.
        if (RequestManager.getInstance().isLoading(adPlaceView.getCacheUniqueId())
                && preferCache) {
            // Execution reaches here only when preferCache is true and RequestManager reports this
            // cache id as loading.
            DcNativeAd dcNativeAd = RequestManager.getInstance().getAd(adPlaceView.getCacheUniqueId());
            if (dcNativeAd != null) {
                // Hands this view's listener to the pending ad, so its eventual result reaches
                // this view without a second request starting.
                dcNativeAd.setAdListener(adListener);
                // A cached, unexpired ad is shown at once while the pending load continues. When
                // that load finishes, the listener can call showAd again with the new ad.
                DcNativeAd cacheAd = DcNativeAd.getCachedAd(adPlaceView.getCacheUniqueId());
                if (cacheAd != null && !cacheAd.isExpired()) {
                    adPlaceView.showAd(cacheAd);
                }
                LogUtils.log("AdManager", "is Requesting block current request ... adName=" + adName);
                return;
            } else {
                // The id is flagged as loading but has no ad object: use the cache if possible,
                // otherwise fall through and start a load.
                DcNativeAd cacheAd = DcNativeAd.getCachedAd(adPlaceView.getCacheUniqueId());
                // preferCache is always true on this path because of the outer condition. A
                // missing or expired cached ad falls through to a new load.
                if (preferCache && cacheAd != null && !cacheAd.isExpired()) {
                    adPlaceView.showAd(cacheAd);
                    return;
                }
            }
        }

        // The fresh-load path. It is also reached when preferCache is false, where no pending
        // request or cache check happens here; preferCache is then passed on to DcNativeAd.
        AdGroup adGroup = getAd(adName);
        DcNativeAd dcNativeAd = new DcNativeAd(adPlaceView.getOutContext(), adGroup);
        // The AdGroup comes from adCache and is shared by every request for this adName, so this
        // sets the id on the shared object. Each load sets it again before calling loadAd.
        adGroup.setCacheUniqueId(adPlaceView.getCacheUniqueId());
        dcNativeAd.setPreferCache(preferCache);
        LogUtils.log("addCacheAd", "inflateAd with cache CacheUniqueId=" + adPlaceView.getCacheUniqueId());
        dcNativeAd.setAdListener(adListener);
        dcNativeAd.loadAd();
        Log.d("AdManager", "real load ad " + adName + "...  with view");
    }

    /**
     * Same flow as inflateAd but without a view. The key is CacheKeys.getCacheKey(adName, null),
     * so all callers of one adName share a key, and cached ads are looked up by name. adListener
     * may be null; the load still runs, but nothing is notified of the result.
     */
    public void inflateAdWithListener(@NonNull Context context, final String adName, boolean preferCache, @Nullable DcAdListener adListener) {
        if (RequestManager.getInstance().isLoading(CacheKeys.getCacheKey(adName, null))
                && preferCache) {
            DcNativeAd dcNativeAd = RequestManager.getInstance().getAd(CacheKeys.getCacheKey(adName, null));
            if (dcNativeAd != null) {
                dcNativeAd.setAdListener(adListener);
                LogUtils.log("AdManager", "is Requesting block current request ... adName=" + adName);

                DcNativeAd cacheAd = DcNativeAd.getCachedAdByName(adName);
                // With a null listener the cached ad is not delivered, yet the method still
                // returns without starting a load.
                if (cacheAd != null && !cacheAd.isExpired() && adListener != null) {
                    adListener.onAdLoaded(cacheAd);
                }
                return;
            } else {
                DcNativeAd cacheAd = DcNativeAd.getCachedAdByName(adName);
                // As in inflateAd, preferCache is true on this path. A usable cached ad is
                // delivered when there is a listener, and no load starts.
                if (preferCache && cacheAd != null && !cacheAd.isExpired()) {
                    if (adListener != null) {
                        adListener.onAdLoaded(cacheAd);
                    }
                    return;
                }
            }
        }

        AdGroup adGroup = getAd(adName);
        // Here the key is set on the group before the DcNativeAd is created; in inflateAd it is
        // set after creation.
        adGroup.setCacheUniqueId(CacheKeys.getCacheKey(adName, null));
        DcNativeAd dcNativeAd = new DcNativeAd(context, adGroup);
        dcNativeAd.setPreferCache(preferCache);
        dcNativeAd.setAdListener(adListener);
        dcNativeAd.loadAd();
        Log.d("AdManager", "real load ad " + adName + "...  with listener");
    }

    @Override
    public void reload() {
        if (adCache != null) {
            adCache.clear();
        }
        sInstance.reset();
        AdResourceManager.getInstance().release();
        RequestManager.getInstance().clearAll();
        AdPlacementFactory.registerPlacementChangedListener(null);
    }

    @Override
    public void onPlacementChanged() {
        if (adCache != null && !adCache.isEmpty()) {
            adCache.clear();
        }
    }
}
