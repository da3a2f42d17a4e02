// Stand-in for the maker's ad SDK (com.sydetec.ad): callbacks of one native ad load.
package com.sydetec.ad;

public interface DcAdListener {
    void onAdLoaded(DcNativeAd ad);

    void onAdLoadError(DcNativeAd ad, AdError error);

    void onAdClicked(DcNativeAd ad);
}
