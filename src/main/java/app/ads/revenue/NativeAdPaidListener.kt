/*
 * Attaches an ImpressionListener labelled "Native" to a native ad; no ad unit name is passed, so
 * that field is null.
 */
package app.ads.revenue

import android.content.Context

import com.google.android.gms.ads.nativead.NativeAd

class NativeAdPaidListener(val context: Context) : (NativeAd) -> Unit {
    override fun invoke(ad: NativeAd) {
        val responseInfo = NativeResponseInfoRef(ad)
        ad.setOnPaidEventListener(AdRevenueTracker.ImpressionListener(context, "Native", null, responseInfo))
    }
}
