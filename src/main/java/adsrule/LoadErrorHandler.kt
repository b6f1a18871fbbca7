package adsrule

import android.content.Context
import callback.AdLoadCallback

/** A failed load of the rule's regular unit: falls back to its low quality unit. */
class LoadErrorHandler(
    val rule: AdsRuleBase,
    val context: Context,
    val size: Int,
    val callback: AdLoadCallback?
) : (String) -> Unit {
    override fun invoke(msg: String) {
        rule.loadFallback(context, size, callback)
    }
}
