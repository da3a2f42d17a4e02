// Stand-in for the maker's ad SDK (com.sydetec.ad): an ad name with its ordered network placements.
package com.sydetec.ad;

import com.sydetec.ad.placement.BasePlacement;

import java.util.Arrays;
import java.util.List;

public class AdGroup implements Ad {
    private final String adName;
    private final List<BasePlacement> placements;
    private String cacheUniqueId;

    public AdGroup(String adName, BasePlacement[] placements) {
        this.adName = adName;
        this.placements = placements == null ? null : Arrays.asList(placements);
    }

    public String getAdName() {
        return adName;
    }

    public List<BasePlacement> getPlacements() {
        return placements;
    }

    public String getCacheUniqueId() {
        return cacheUniqueId;
    }

    public void setCacheUniqueId(String cacheUniqueId) {
        this.cacheUniqueId = cacheUniqueId;
    }
}
