// Stand-in for the maker's ad SDK (com.sydetec.ad): base native-ad card view; keeps its place and cache id, shows a delivered ad through bindNativeAd.
package com.sydetec.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sydetec.ad.DcNativeAd;

public abstract class AdView extends FrameLayout implements DcAdAdapterView {
    private String adPlace;
    private String cacheUniqueId;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdPlace(String adPlace) {
        this.adPlace = adPlace;
    }

    public String getAdPlace() {
        return adPlace;
    }

    @Override
    public void setCacheUniqueId(String cacheUniqueId) {
        this.cacheUniqueId = cacheUniqueId;
    }

    @Override
    public String getCacheUniqueId() {
        return cacheUniqueId;
    }

    @Override
    public Context getOutContext() {
        return getContext();
    }

    @Override
    public void showAd(DcNativeAd ad) {
        bindNativeAd(ad);
    }

    /**
     * Loads an ad image into one of the card's image views.
     */
    protected abstract void loadImage(ImageView imageView, String url, boolean isInStream);
}
