// Stand-in for the maker's ad SDK (com.sydetec.ad): an AdMob slot (native or interstitial) with its remote-config keys.
package com.sydetec.ad.placement;

public class AMPlacement extends BasePlacement {
    public enum ADMOB_TYPE {
        INTERSTITIAL,
        NATIVE_ADVANCED
    }

    private final ADMOB_TYPE type;
    private final String remoteConfigEnableKey;
    private final String remoteConfigPlacementKey;
    private int adChoicePosition;

    private AMPlacement(Builder builder) {
        super(builder);
        this.type = builder.type;
        this.remoteConfigEnableKey = builder.remoteConfigEnableKey;
        this.remoteConfigPlacementKey = builder.remoteConfigPlacementKey;
    }

    public void setAdChoicePosition(int adChoicePosition) {
        this.adChoicePosition = adChoicePosition;
    }

    public static class Builder extends BasePlacement.Builder<Builder> {
        private ADMOB_TYPE type;
        private String remoteConfigEnableKey;
        private String remoteConfigPlacementKey;

        public Builder(String adName) {
            super(adName);
        }

        public Builder setType(ADMOB_TYPE type) {
            this.type = type;
            return this;
        }

        public Builder setRemoteConfigEnableKey(String remoteConfigEnableKey) {
            this.remoteConfigEnableKey = remoteConfigEnableKey;
            return this;
        }

        public Builder setRemoteConfigPlacementKey(String remoteConfigPlacementKey) {
            this.remoteConfigPlacementKey = remoteConfigPlacementKey;
            return this;
        }

        @Override
        public BasePlacement build() {
            return new AMPlacement(this);
        }
    }
}
