/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served by any registry). Only the members the app calls; it never has an ad. */
package com.google.android.gms.ads.preload;

public interface PreloadCallback {
    void onAdsAvailable(PreloadConfiguration configuration);

    void onAdsExhausted(PreloadConfiguration configuration);
}
