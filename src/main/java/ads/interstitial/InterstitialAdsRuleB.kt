/*
 * Supplies three ad unit ids to the shared interstitial preload logic. Each id is read through
 * getAdsKey2, with the caller's size as the position and a fixed key that differs from the other
 * rules' keys.
 */
package ads.interstitial

import android.content.Context

class InterstitialAdsRuleB : InterstitialAdsRule() {
    override val tag = InterstitialAdsRuleB::class.java.simpleName

    override fun getHighAdUnitId(context: Context, size: Int): String {
        return getAdsKey2(context, size, 5322)
    }

    override fun getAdUnitId(context: Context, size: Int): String {
        return getAdsKey2(context, size, 5323)
    }

    override fun getLowAdUnitId(context: Context, size: Int): String {
        return getAdsKey2(context, size, 5321)
    }
}
