// Stand-in for the weather plugin (com.sydetec.weather): the host app's source of ads for the widget.
package com.sydetec.weather.widget.ad;

import com.sydetec.ad.Ad;

public interface AdProvider {
    Ad provideAd(String adPos);

    boolean isAdEnabled(String adPos);
}
