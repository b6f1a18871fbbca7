/*
 * Reads an interstitial ad's response info on each call, so it is fetched when the paid event
 * fires.
 */
package app.ads.revenue

import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialResponseInfoRef(private val receiver: InterstitialAd) : () -> ResponseInfo? {
    override fun invoke(): ResponseInfo? {
        return receiver.getResponseInfo()
    }
}
