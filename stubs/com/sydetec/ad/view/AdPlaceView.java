// Stand-in for the maker's ad SDK (com.sydetec.ad): a view the SDK delivers a load's outcome to.
package com.sydetec.ad.view;

import android.content.Context;

import com.sydetec.ad.DcNativeAd;

public interface AdPlaceView {
    void showAd(DcNativeAd ad);

    void onAdLoadFailed();

    void onAdClicked();

    String getCacheUniqueId();

    Context getOutContext();

    void setAdPlace(String adPlace);
}
