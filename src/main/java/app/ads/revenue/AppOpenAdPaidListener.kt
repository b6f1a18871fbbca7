/*
 * Attaches an ImpressionListener labelled "AppOpen" to an app open ad, with its ad unit id and a
 * lazy response-info reader.
 */
package app.ads.revenue

import android.content.Context

import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenAdPaidListener(val context: Context) : (AppOpenAd) -> Unit {
    override fun invoke(ad: AppOpenAd) {
        val adUnitName = ad.adUnitId
        val responseInfo = AppOpenResponseInfoRef(ad)
        ad.setOnPaidEventListener(AdRevenueTracker.ImpressionListener(context, "AppOpen", adUnitName, responseInfo))
    }
}
