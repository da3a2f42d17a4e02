// Stand-in for the maker's ad SDK (com.sydetec.ad): an ad place view that renders a native ad itself.
package com.sydetec.ad.view;

import com.sydetec.ad.DcNativeAd;

public interface DcAdAdapterView extends AdPlaceView {
    void setCacheUniqueId(String cacheUniqueId);

    boolean bindNativeAd(DcNativeAd ad);
}
