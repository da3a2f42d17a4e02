/*
 * Common binding for named ad placements: bindAdView tags the holder's item view with the
 * placement name and a cache key built from the name and the row position. It then binds the ad
 * cached under that key, or asks AdManager to load one for the placement. Subclasses only supply
 * the view to create.
 */
package com.sydetec.burst.cleaner.ad.impl.placement;

import android.view.View;

import com.sydetec.ad.DcNativeAd;
import com.sydetec.ad.view.DcAdAdapterView;
import com.sydetec.burst.cleaner.adapter.AdPlacementAdapter;
import com.sydetec.burst.cleaner.ad.CacheKeys;
import com.sydetec.burst.cleaner.ad.AdManager;
import com.sydetec.burst.cleaner.ad.AdPlacement;

public abstract class BaseAdPlacement extends AdPlacement {
    protected final String adPlacement;

    public BaseAdPlacement(String adPlacement) {
        this.adPlacement = adPlacement;
    }

    @Override
    public void bindAdView(AdPlacementAdapter.AdViewHolder holder, int pos) {
        View itemView = holder.itemView;
        // Any other view type fails with IllegalArgumentException before the view is tagged with a
        // placement or key.
        if (!(itemView instanceof DcAdAdapterView)) {
            throw new IllegalArgumentException("ad view must implement DcAdAdapterView");
        }

        DcAdAdapterView nativeAdView = (DcAdAdapterView) itemView;
        nativeAdView.setAdPlace(adPlacement);
        // The key is built from both placement and position, so the cache lookup below depends on
        // where the row sits.
        nativeAdView.setCacheUniqueId(CacheKeys.getCacheKey(adPlacement, pos));
        // Use an already cached ad for this placement if there is one, else load one
        if (DcNativeAd.getCachedAd(nativeAdView.getCacheUniqueId()) != null) {
            nativeAdView.bindNativeAd(DcNativeAd.getCachedAd(nativeAdView.getCacheUniqueId()));
        } else {
            AdManager.getInstance().inflateAdPreferCache((DcAdAdapterView) itemView, adPlacement);
        }
    }

    @Override
    public int getViewType() {
        // Shared by every placement that does not override it.
        return 200;
    }
}
