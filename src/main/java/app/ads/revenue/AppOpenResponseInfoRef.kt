/*
 * Reads an app open ad's response info on each call, so it is fetched at paid-event time.
 */
package app.ads.revenue

import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenResponseInfoRef(private val receiver: AppOpenAd) : () -> ResponseInfo? {
    override fun invoke(): ResponseInfo? {
        return receiver.getResponseInfo()
    }
}
