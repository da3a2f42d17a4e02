// Stand-in for the maker's ad SDK (com.sydetec.ad): an Appnext slot.
package com.sydetec.ad.placement;

public class AppnextPlacement extends BasePlacement {
    private AppnextPlacement(Builder builder) {
        super(builder);
    }

    public static class Builder extends BasePlacement.Builder<Builder> {
        public Builder(String adName) {
            super(adName);
        }

        @Override
        public BasePlacement build() {
            return new AppnextPlacement(this);
        }
    }
}
