/*
 * Attaches an ImpressionListener labelled "Banner" to a banner view, with its ad unit id and a
 * lazy response-info reader.
 */
package app.ads.revenue

import android.content.Context

import com.google.android.gms.ads.AdView

class BannerAdPaidListener(val context: Context) : (AdView) -> Unit {
    override fun invoke(bannerAd: AdView) {
        val adUnitName = bannerAd.getAdUnitId()

        val responseInfo = BannerResponseInfoRef(bannerAd)

        bannerAd.setOnPaidEventListener(AdRevenueTracker.ImpressionListener(context, "Banner", adUnitName, responseInfo))
    }
}
