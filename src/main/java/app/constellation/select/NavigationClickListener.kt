/*
 * Handles back and moon-phase navigation clicks, selecting the action by the integer type given at
 * construction and casting obj to the matching class. Type 0 sends a back press through the
 * constellation activity's dispatcher, type 1 builds a moon-phase intent for the day shown in the
 * daily pager, and any other value builds one for the current time from a tips item's weather
 * data.
 */
package app.constellation.select

import android.view.View
import fenvaro.lib.weather.weather_data.WeatherDataSource
import app.tips.TipsItem as TipsItemHolder
import app.weather.ActivityStarter
import app.weather.holder.HolderData
import com.fenvaro.jpweatherinfo.moon_phase.MoonPhaseActivity
import com.fenvaro.weather.ui.activity.ActivityWeatherDaily
import com.fenvaro.weather.ui.activity.DailyStartCallback
import DataModels.DailyItem
import quavitia.moon.common_ui.horoscope.select.ConstellationSelectOrSettingActivity
import weather.ads.AdManager

/**
 * Passing an obj of another class than the one its type expects makes onClick throw
 * ClassCastException.
 */
class NavigationClickListener(type: Int, obj: Any) : View.OnClickListener {
    val type = type
    val obj = obj
    override fun onClick(v: View?) {
        when (type) {
            Type_Constellation -> {

                (obj as ConstellationSelectOrSettingActivity).onBackPressedDispatcher.onBackPressed()

            }

            Type_MoonDailyItem -> {
                (obj as ActivityWeatherDaily).let { activity ->
                    val items = activity.dailyAdapter.items
                    // Each lookup below can end the click silently: an empty adapter list, a null
                    // item at the pager's current page, or no weather data for that item's city.
                    if (items.isEmpty()) {
                        return
                    }

                    // The pager's current page is used as the index into the adapter's items.
                    val daily_item =
                        items[activity.viewBinding.dailyPager.currentItem] as DailyItem?
                    if (daily_item == null) {
                        return
                    }

                    val weather_data = WeatherDataSource.getWeatherData(daily_item.cityId)
                    if (weather_data == null) {
                        return
                    }

                    val weather = weather_data.locationInfo
                    val intent = MoonPhaseActivity.getActionIntent(
                        activity,
                        weather.latitude,
                        weather.longitude,
                        daily_item.time,
                        weather.timeZone
                    )
                    // When showInterstitial returns false the intent is started here; otherwise it
                    // has been handed to DailyStartCallback together with the activity.
                    if (!AdManager.showInterstitial(
                            activity, DailyStartCallback(
                                activity, intent
                            )
                        )
                    ) {
                        activity.startActivity(intent)
                    }
                    return
                }
            }

            else -> {
                (obj as TipsItemHolder).let { tip ->
                    tip.listener?.let { holderData ->
                        val data = holderData as HolderData
                        val weather = data.weather.locationInfo
                        val holder = data.holder

                        val intent = MoonPhaseActivity.getActionIntent(
                            holder.itemView.context,
                            weather.latitude,
                            weather.longitude,
                            System.currentTimeMillis(),
                            weather.timeZone
                        )

                        ActivityStarter.start(holder.itemView.context, intent)
                    }

                }
                return
            }
        }
    }

    companion object {
        private const val Type_Constellation = 0

        private const val Type_MoonDailyItem = 1

    }
}
