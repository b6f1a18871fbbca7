/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served by any registry). Only the members the app calls; it never has an ad. */
package com.google.android.gms.ads;

public final class ResponseInfo {
    private final String responseId;
    private final AdapterResponseInfo loadedAdapterResponseInfo;

    public ResponseInfo(String responseId, AdapterResponseInfo loadedAdapterResponseInfo) {
        this.responseId = responseId;
        this.loadedAdapterResponseInfo = loadedAdapterResponseInfo;
    }

    public String getResponseId() { return responseId; }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() { return loadedAdapterResponseInfo; }
}
