/*
 * Routes a click by type to a cancel or back action on one of four screen types, casting target to
 * the class each branch expects. Type 0 cancels location and resets the guide view to its default
 * state. Type 1 forwards to the item callback of the adapter that owns a daily row, and type 2
 * goes back from city search. Any other type applies a changed data source before going back.
 */
package app.ui.guide

import android.view.View
import com.fenvaro.promotion.ads.helper.AdHelper
import com.fenvaro.weather.base.ApplicationWeatherBase
import com.fenvaro.weather.base.ui.activity.ActivityCitiesSearchBase
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase
import com.weather.lib_common_api.ui.guide.GuideLocationActivity
import com.weather.lib_common_api.ui.guide.GuideLocationView
import fenvaro.lib.weather.weather_data.WeatherDataSource
import adapters.DailiesAdapter
import tracking.EventTracker

class GuideCancelClickListener(
    @JvmField val type: Int,
    @JvmField val target: Any,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {  // GuideLocationView - cancelLocation
                target as GuideLocationView
                (target.context as GuideLocationActivity).cancelLocation()
                // Runs after cancelLocation, so the view ends in defaultState.
                target.showState(target.defaultState)
            }
            1 -> {  // DailiesAdapter — outer adapter's callback
                (target as DailiesAdapter.DailyHolder).outer.itemCallback.onItemClick()
            }
            2 -> {  // ActivityCitiesSearchBase — onBackPressed
                target as ActivityCitiesSearchBase<*>
                target.onBackPressed()
            }
            else -> {  // ActivitySwitchDatasourceDetailBase
                target as ActivitySwitchDatasourceDetailBase<*>
                // Only a real change stores the new source, reloads data, sends event 12 and
                // reloads ads for this activity, in that order. Choosing the current source again
                // only goes back.
                if (target.newDataSource != target.currentDataSource) {
                    WeatherDataSource.Settings.setDataSource(target.newDataSource)
                    WeatherDataSource.reload()
                    EventTracker.send(12)
                    val instance = ApplicationWeatherBase.getInstance()
                    AdHelper.Companion.getInstance(instance).reloadAds(target)
                }
                // Runs whether or not the source changed, so this button always leaves the screen.
                target.onBackPressed()
            }
        }
    }
}
