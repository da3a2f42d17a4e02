// Stand-in for the maker's ad SDK (com.sydetec.ad): a native ad request; no ad ever fills, every load ends in onAdLoadError.
package com.sydetec.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sydetec.ad.entity.strategy.AdStrategy;

public class DcNativeAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final AdGroup adGroup;
    private DcAdListener adListener;

    public DcNativeAd(Context context, AdGroup adGroup) {
        this.adGroup = adGroup;
    }

    public void setAdListener(DcAdListener adListener) {
        this.adListener = adListener;
    }

    // nothing is ever cached, so the preference has no effect
    public void setPreferCache(boolean preferCache) {
    }

    /**
     * Reports no fill on the main thread, to the listener set at that time.
     */
    public void loadAd() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                DcAdListener listener = adListener;
                if (listener != null) {
                    listener.onAdLoadError(DcNativeAd.this, new AdError(AdError.NO_FILL, "no fill"));
                }
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean isDestroyed() {
        return false;
    }

    public boolean isExpired() {
        return false;
    }

    /**
     * The cache id its group carries when the load starts.
     */
    public String getUniqueId() {
        return adGroup.getCacheUniqueId();
    }

    public int getAdType() {
        return 0;
    }

    public String getAdSource() {
        return null;
    }

    public String getPlacement() {
        return adGroup.getAdName();
    }

    public String getAdTitle() {
        return null;
    }

    public String getAdBody() {
        return null;
    }

    public String getAdCoverImageUrl() {
        return null;
    }

    public String getAdIconUrl() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public AdStrategy getRealSource() {
        return null;
    }

    // No ad ever loads, so nothing is ever cached.
    public static DcNativeAd getCachedAd(String uniqueId) {
        return null;
    }

    public static DcNativeAd getCachedAdByName(String adName) {
        return null;
    }

    public static DcNativeAd get(String adName) {
        return null;
    }

    public static void clear(String adName) {
    }
}
