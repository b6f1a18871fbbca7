/*
 * Reads a banner view's response info on each call, so it is fetched at paid-event time.
 */
package app.ads.revenue

import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.ResponseInfo

class BannerResponseInfoRef(private val receiver: AdView) : () -> ResponseInfo? {
    override fun invoke(): ResponseInfo? {
        return receiver.getResponseInfo()
    }
}
