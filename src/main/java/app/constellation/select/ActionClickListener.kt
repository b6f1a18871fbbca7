/*
 * Handles clicks for three screens and a tips row, choosing the action from the integer type given
 * at construction and casting the paired object to the class that type expects. Type 0 shows a
 * one-button dialog over the constellation activity, type 1 closes the daily weather screen, type
 * 2 runs the main screen's refresh through the ad manager, and any other value opens the clothing
 * recommendation screen from a tips item.
 */
package app.constellation.select

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.tips.TipsItem
import app.weather.ActivityStarter
import app.weather.holder.HolderData
import app.weather.refresh.RefreshCallback
import com.fenvaro.weather.ui.activity.ActivityClothRecommendLocal
import com.fenvaro.weather.ui.activity.ActivityWeatherDaily
import com.fenvaro.weather.ui.pager.ActivityWeatherMain
import quavitia.moon.common.ui.R
import quavitia.moon.common_ui.horoscope.select.ConstellationSelectOrSettingActivity
import weather.ads.AdManager

/**
 * The type and obj must match, because passing an obj of another class than the one its type
 * expects makes the cast in onClick throw ClassCastException.
 */
class ActionClickListener(type: Int, obj: Any) : View.OnClickListener {
    val type = type
    val obj = obj
    override fun onClick(v: View?) {
        when (type) {
            Type_ConstellationSetting -> {
                (obj as ConstellationSelectOrSettingActivity).let { act ->
                    val builder = AlertDialog.Builder(act)
                    builder.setMessage(R.string.__ConstellationSetting_SettingIcon_Dialog_Msg)
                    builder.setTitle(R.string.__ConstellationSetting_SettingIcon_Dialog_Title)
                    builder.setPositiveButton(
                        R.string.__ConstellationSetting_SettingIcon_Dialog_Btn_Positive,
                        PositiveClickListener()
                    )
                    builder.create().show()
                }

            }

            Type_WeatherDaily -> {
                (obj as ActivityWeatherDaily).let { act ->
                    act.onBackPressed()
                }
            }

            Type_WeatherMainRefresh -> {
                (obj as ActivityWeatherMain).let { act ->
                    AdManager.showAdOrRun(act, RefreshCallback(act))
                }
            }

            else -> {
                (obj as TipsItem).let { holder ->
                    holder.listener?.let { listener ->
                        val holderData = listener as HolderData
                        val viewHolder = holderData.holder

                        val context = viewHolder.itemView.context

                        ActivityStarter.start(
                            context, Intent(context, ActivityClothRecommendLocal::class.java)
                        )
                    }
                }
            }
        }

    }

    companion object {

        private const val Type_ConstellationSetting = 0

        private const val Type_WeatherDaily = 1

        private const val Type_WeatherMainRefresh = 2
    }
}
