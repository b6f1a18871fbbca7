/*
 * Reads a rewarded ad's response info on each call, so it is fetched when the paid event fires.
 */
package app.ads.revenue

import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.rewarded.RewardedAd

class RewardedResponseInfoRef(private val receiver: RewardedAd) : () -> ResponseInfo? {
    override fun invoke(): ResponseInfo? {
        return receiver.getResponseInfo()
    }
}
