/*
 * Loads one optional custom tip from a TipsProvider and stores it in slot 1000 of the view's
 * custom pairs. It then rebuilds the view's list on the main thread. Provider work runs in the
 * caller's context, and only the update step switches to Dispatchers.Main.
 */
package app.tips

import app.provider.TipsProvider
import com.quavitia.weather.smart.view.tips.ComprehensiveTipsHorizonalView
import fenvaro.lib.weather.weather_data.WeatherData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TipsLoader(
    private val tipsProvider: TipsProvider,
    private val tipsView: ComprehensiveTipsHorizonalView,
    private val weatherData: WeatherData,
) {
    suspend fun load() {
        val ava = tipsProvider.getAva()
        var pair: Pair<Any, Int>? = null
        if (ava) {
            val ctx = tipsView.context
            val data = tipsProvider.loadTipData(ctx)
            if (data != null) {
                pair = Pair<Any, Int>(data, 1000)
            }
        }

        // Returns early when the slot is already empty and nothing was loaded, which avoids a
        // needless rebuild.
        if (tipsView.customLoadDataPairList[1000] == null && pair == null) {
            return
        }
        withContext(Dispatchers.Main) {
            // Writing null clears an earlier tip, because rebuildTips skips null values.
            tipsView.customLoadDataPairList[1000] = pair
            tipsView.rebuildTips()
        }
    }

}
