/*
 * Attaches an ImpressionListener labelled "Interstitial" to an interstitial ad, with its ad unit
 * id and a lazy response-info reader.
 */
package app.ads.revenue

import android.content.Context

import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialAdPaidListener(val context: Context) : (InterstitialAd) -> Unit {
    override fun invoke(ad: InterstitialAd) {
        val adUnitName = ad.adUnitId
        val responseInfo = InterstitialResponseInfoRef(ad)
        ad.setOnPaidEventListener(AdRevenueTracker.ImpressionListener(context, "Interstitial", adUnitName, responseInfo))
    }
}
