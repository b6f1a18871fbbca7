/*
 * Routes every interstitial call to the single InterstitialAdsRuleA stored under key 100 in a
 * SparseArray. When that entry is missing, the boolean members return false and load reports the
 * problem through the callback's onError.
 */
package ads.interstitial

import adsrule.AdsRule
import adtype.InterstitialAds
import android.app.Activity
import android.content.Context
import android.util.SparseArray
import callback.AdLoadCallback
import app.ads2.AdVisibilityListener

class InterstitialAdsManager : InterstitialAds {
    /**
     * Every lookup uses key 100, where the manager keeps its interstitial rule.
     */
    private val rules: SparseArray<AdsRule> = SparseArray<AdsRule>().apply { put(100, InterstitialAdsRuleA()) }

    /**
     * Clears each stored rule by index. The array is built with one entry, so this resets that
     * rule's preload state.
     */
    override fun clearAll() {
        val size = rules.size()
        for (i in 0 until size) {
            rules.valueAt(i).clear()
        }
    }

    override val isReady: Boolean
        get() {
            val rule = rules.get(100)
            return rule?.isReady() ?: false
        }

    override val isLoaded: Boolean
        get() = rules[100]?.isLoaded() ?: false

    override fun show(activity: Activity, scenario: String, listener: AdVisibilityListener?): Boolean {
        val rule = rules.get(100)
        return rule?.showAds(activity, scenario, listener) ?: false
    }

    /**
     * The priority argument is passed on as the rule's size, which InterstitialAdsRule uses as the
     * position when it looks up the ad unit key.
     */
    override fun load(context: Context, priority: Int, callback: AdLoadCallback?) {
        val rule = rules.get(100)
        if (rule != null) {
            rule.loadAds(context, priority, callback)
        } else {
            callback?.onError("InterstitialAd 100 not exit")
        }
    }
}
