// Stand-in for the maker's ad SDK (com.sydetec.ad): told when the cloud placements change.
package com.sydetec.ad.cloudconfig;

public interface PlacementChangedListener {
    void onPlacementChanged();
}
