/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served by any registry). Only the members the app calls; it never has an ad. */
package com.google.android.gms.ads;

public final class AdapterResponseInfo {
    private final String adSourceName;

    public AdapterResponseInfo(String adSourceName) {
        this.adSourceName = adSourceName;
    }

    public String getAdSourceName() { return adSourceName; }
}
