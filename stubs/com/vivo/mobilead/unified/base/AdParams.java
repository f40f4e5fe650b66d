// Stand-in for the vivo ad SDK, which is not served here: it serves no ads, only plain placeholders.
package com.vivo.mobilead.unified.base;

public class AdParams {
    public final String posId;
    public final int refreshIntervalSeconds;

    AdParams(Builder builder) {
        posId = builder.posId;
        refreshIntervalSeconds = builder.refreshIntervalSeconds;
    }

    public static class Builder {
        private final String posId;
        private int refreshIntervalSeconds;

        public Builder(String posId) {
            this.posId = posId;
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            refreshIntervalSeconds = seconds;
            return this;
        }

        public AdParams build() {
            return new AdParams(this);
        }
    }
}
