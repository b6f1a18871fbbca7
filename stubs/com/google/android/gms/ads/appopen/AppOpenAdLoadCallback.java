/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served by any registry). Only the members the app calls; it never has an ad. */
package com.google.android.gms.ads.appopen;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
}
