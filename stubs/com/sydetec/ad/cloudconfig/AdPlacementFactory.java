// Stand-in for the maker's ad SDK (com.sydetec.ad): cloud placements per ad name; there are none, so the app's built-in groups apply.
package com.sydetec.ad.cloudconfig;

import com.sydetec.ad.placement.BasePlacement;

public class AdPlacementFactory {
    private static PlacementChangedListener listener;

    public static BasePlacement[] create(String adName) {
        return null;
    }

    public static void registerPlacementChangedListener(PlacementChangedListener placementChangedListener) {
        listener = placementChangedListener;
    }
}
