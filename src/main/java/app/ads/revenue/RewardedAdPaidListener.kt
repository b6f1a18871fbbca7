/*
 * Attaches an ImpressionListener labelled "Rewarded" to a rewarded ad, with its ad unit id and a
 * lazy response-info reader.
 */
package app.ads.revenue

import android.content.Context

import com.google.android.gms.ads.rewarded.RewardedAd

class RewardedAdPaidListener(val context: Context) : (RewardedAd) -> Unit {
    override fun invoke(ad: RewardedAd) {
        val adUnitName = ad.adUnitId
        val responseInfo = RewardedResponseInfoRef(ad)
        ad.setOnPaidEventListener(AdRevenueTracker.ImpressionListener(context, "Rewarded", adUnitName, responseInfo))
    }
}
