// Stand-in for the maker's ad SDK (com.sydetec.ad): a Facebook Audience Network slot.
package com.sydetec.ad.placement;

public class FacebookPlacement extends BasePlacement {
    private FacebookPlacement(Builder builder) {
        super(builder);
    }

    public static class Builder extends BasePlacement.Builder<Builder> {
        public Builder(String adName) {
            super(adName);
        }

        @Override
        public BasePlacement build() {
            return new FacebookPlacement(this);
        }
    }
}
