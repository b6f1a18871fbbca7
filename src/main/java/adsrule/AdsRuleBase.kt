package adsrule

import android.content.Context
import android.text.TextUtils
import app.ads2.AdsConfig
import app.ads2.ResultCallback
import callback.AdLoadCallback

/**
 * An ads rule with three ad unit ids (high, regular, low quality). A load that cannot use the regular unit falls
 * back to the low one.
 */
abstract class AdsRuleBase : AdsRule {
    /** Log tag of the rule. */
    abstract val tag: String

    /** True from a load until clear(). */
    var active = false

    abstract fun getHighAdUnitId(context: Context, size: Int): String

    abstract fun getAdUnitId(context: Context, size: Int): String

    abstract fun getLowAdUnitId(context: Context, size: Int): String

    /** Requests the ad of unit id; onError hears why it failed. */
    abstract fun requestAds(context: Context, id: String, callback: ResultCallback<Unit>?, onError: (msg: String) -> Unit)

    override fun isReady(): Boolean = active && isLoaded()

    /** An empty unit id is logged only by a debug build of the app. */
    fun shouldLogHighAdUnitEmpty(context: Context): Boolean =
        (context.applicationContext as? AdsConfig)?.isDebug() == true

    /** Loads the low quality unit; with none, the callback hears the error. */
    fun loadFallback(context: Context, size: Int, callback: AdLoadCallback?) {
        val id = getLowAdUnitId(context, size)
        if (TextUtils.isEmpty(id)) {
            callback?.onError("$tag: AdUnitId is empty")
        } else {
            requestAds(context, id, callback) { callback?.onError(it) }
        }
    }
}
