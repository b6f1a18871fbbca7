/*
 * Supplies three ad unit ids to the shared interstitial preload logic. Each id is read through
 * getAdsKey2, with the caller's size as the position and a key distinct from rules A and B.
 */
package ads.interstitial

import android.content.Context

class InterstitialAdsRuleC : InterstitialAdsRule() {
    override val tag = InterstitialAdsRuleC::class.java.simpleName

    override fun getHighAdUnitId(context: Context, size: Int): String {
        return getAdsKey2(context, size, 5325)
    }

    override fun getAdUnitId(context: Context, size: Int): String {
        return getAdsKey2(context, size, 5326)
    }

    override fun getLowAdUnitId(context: Context, size: Int): String {
        return getAdsKey2(context, size, 5324)
    }
}
