/*
 * Copies the display fields of a native ad into plain fields once, at construction, so splash
 * views can read the title, body, images and call-to-action without querying the ad again. The ad
 * itself stays reachable through getNativeAd.
 */
package com.sydetec.burst.cleaner.model;

import android.text.TextUtils;

import com.sydetec.ad.DcNativeAd;

import java.io.Serializable;

public class AdSplashModel implements Serializable {
    private String title;
    private String des;

    private String coverUrl;
    private String iconUrl;

    private String action;
    private boolean isFBAd;

    private DcNativeAd nativeAd;

    public AdSplashModel(DcNativeAd nativeAd) {
        this.title = nativeAd.getAdTitle();
        this.des = nativeAd.getAdBody();
        this.coverUrl = nativeAd.getAdCoverImageUrl();
        this.iconUrl = nativeAd.getAdIconUrl();
        this.action = nativeAd.getAdCallToAction();
        // Only an ad type of exactly 2 sets isFBAd; every other type leaves it false.
        this.isFBAd = nativeAd.getAdType() == 2;
        this.nativeAd = nativeAd;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public String getCoverUrl() {
        // Falls back to the icon URL when the cover is null or empty, so an ad without a cover
        // still yields an image.
        return TextUtils.isEmpty(coverUrl) ? iconUrl : coverUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getAction() {
        return action;
    }

    public boolean isFBAd() {
        return isFBAd;
    }

    public DcNativeAd getNativeAd() {
        return nativeAd;
    }
}
