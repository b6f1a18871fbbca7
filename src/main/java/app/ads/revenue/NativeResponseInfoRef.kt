/*
 * Reads a native ad's response info on each call, so it is fetched when the paid event fires.
 */
package app.ads.revenue

import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.nativead.NativeAd

class NativeResponseInfoRef(private val receiver: NativeAd) : () -> ResponseInfo? {
    override fun invoke(): ResponseInfo? {
        return receiver.getResponseInfo()
    }
}
