/*
 * Supplies the three ad unit ids for the rule that InterstitialAdsManager installs. Each id is
 * read through getAdsKey2, with the caller's size as the position and a fixed key per method.
 */
package ads.interstitial

import android.content.Context

class InterstitialAdsRuleA : InterstitialAdsRule() {
    override val tag = InterstitialAdsRuleA::class.java.simpleName

    override fun getHighAdUnitId(context: Context, size: Int): String {
        return getAdsKey2(context, size, 5319)
    }

    override fun getAdUnitId(context: Context, size: Int): String {
        return getAdsKey2(context, size, 5320)
    }

    override fun getLowAdUnitId(context: Context, size: Int): String {
        return getAdsKey2(context, size, 5318)
    }
}
