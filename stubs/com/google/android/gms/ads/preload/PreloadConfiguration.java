/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served by any registry). Only the members the app calls; it never has an ad. */
package com.google.android.gms.ads.preload;

import com.google.android.gms.ads.AdFormat;

public final class PreloadConfiguration {
    private final String adUnitId;
    private final AdFormat adFormat;
    private final int bufferSize;

    private PreloadConfiguration(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.adFormat = builder.adFormat;
        this.bufferSize = builder.bufferSize;
    }

    public String getAdUnitId() { return adUnitId; }

    public AdFormat getAdFormat() { return adFormat; }

    public int getBufferSize() { return bufferSize; }

    public static final class Builder {
        private final String adUnitId;
        private final AdFormat adFormat;
        private int bufferSize;

        public Builder(String adUnitId, AdFormat adFormat) {
            this.adUnitId = adUnitId;
            this.adFormat = adFormat;
        }

        public Builder setBufferSize(int bufferSize) {
            this.bufferSize = bufferSize;
            return this;
        }

        public PreloadConfiguration build() {
            return new PreloadConfiguration(this);
        }
    }
}
