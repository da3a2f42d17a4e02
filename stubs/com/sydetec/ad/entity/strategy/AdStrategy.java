// Stand-in for the maker's ad SDK (com.sydetec.ad): the network ad behind a loaded native ad.
package com.sydetec.ad.entity.strategy;

public interface AdStrategy {
    int getAdType();

    Object getOriginAd();
}
