/*
 * Preloads an ad's cover image through ImageLoader as soon as the ad loads, so the image is ready
 * when the ad is shown. Load errors and clicks are ignored.
 */
package com.sydetec.burst.cleaner.ad;

import android.support.annotation.NonNull;

import com.sydetec.ad.AdError;
import com.sydetec.ad.DcAdListener;
import com.sydetec.ad.DcNativeAd;
import com.sydetec.burst.cleaner.OptimizeApplication;
import com.sydetec.imageloader.ImageLoader;

/**
 * 封面图加载监听，广告加载成功后预加载封面图
 */
public class CoverImageAdListener implements DcAdListener {

    @Override
    public void onAdLoaded(@NonNull DcNativeAd dcNativeAd) {
        if (dcNativeAd == null) return;

        String url = dcNativeAd.getAdCoverImageUrl();
        // A null or empty URL is skipped. The preload uses the application context, so it does not
        // depend on any screen's context.
        if (!com.sydetec.common.lang.StringHelper.isEmpty((CharSequence) url)) {
            ImageLoader.preload(OptimizeApplication.getAppContext(), url, null);
        }
    }

    @Override
    public void onAdLoadError(@NonNull DcNativeAd dcNativeAd, @NonNull AdError adError) {

    }

    @Override
    public void onAdClicked(@NonNull DcNativeAd dcNativeAd) {

    }
}
