// Stand-in for the maker's ad SDK (com.sydetec.ad): one ad network slot of an ad group, built by its network's Builder.
package com.sydetec.ad.placement;

public abstract class BasePlacement {
    protected final String adName;
    protected final String placement;
    protected final boolean cacheEnable;
    protected final boolean remoteConfigEnable;

    protected BasePlacement(Builder<?> builder) {
        this.adName = builder.adName;
        this.placement = builder.placement;
        this.cacheEnable = builder.cacheEnable;
        this.remoteConfigEnable = builder.remoteConfigEnable;
    }

    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B>> {
        private final String adName;
        private String placement;
        private boolean cacheEnable;
        private boolean remoteConfigEnable;

        public Builder(String adName) {
            this.adName = adName;
        }

        public B setPlacement(String placement) {
            this.placement = placement;
            return (B) this;
        }

        public B setCacheEnable(boolean cacheEnable) {
            this.cacheEnable = cacheEnable;
            return (B) this;
        }

        public B setRemoteConfigEnable(boolean remoteConfigEnable) {
            this.remoteConfigEnable = remoteConfigEnable;
            return (B) this;
        }

        public abstract BasePlacement build();
    }
}
