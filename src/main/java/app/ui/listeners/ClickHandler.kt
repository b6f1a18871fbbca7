/*
 * Routes a click to one of seven actions, chosen by the kind number given at construction, on a
 * target of a matching type. Each branch casts target to that type and calls a private extension
 * on it, so the kind and the target must be passed as a pair. Two of the actions keep state on
 * their target between clicks: a tap counter in the settings window and a panel-open flag on the
 * radar layout.
 */
package app.ui.listeners

import com.fenvaro.weather.R
import adapter.ItemAdapter
import adcallback.DefaultAdCallback
import ads.PreferenceStore
import ads.UnitPreferences
import android.app.Activity
import android.view.View
import com.fenvaro.promotion.ads.helper.AdHelper
import com.fenvaro.weather.base.ui.activity.ActivityLocationBase
import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase
import com.fenvaro.weather.base.ui.datasource.HourlyDetailFragment
import com.fenvaro.weather.ui.activity.ActivitySettingWindow
import com.fenvaro.weather.ui.main_box.BoxViewRain
import com.fenvaro.weather.ui.main_box.RainTrendAction
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout
import common.ContextAction
import util.ContextUtils
import weather.ads.AdManager

class ClickHandler(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A target that does not match its kind throws ClassCastException, and any kind above 5
        // treats target as BoxViewRain.
        when (kind) {
            0 -> with(target as GoWeatherRadarLayout) { toggleLayerPanel() }
            1 -> with(target as ItemAdapter.ViewHolder) { bindWeatherData() }
            2 -> with(target as ActivityLocationBase<*>) { goToSearch() }
            3 -> with(target as ActivityWeatherTrendBase) { scrollPrecipitationToTop() }
            4 -> with(target as HourlyDetailFragment) { initRecyclerView() }
            5 -> with(target as ActivitySettingWindow) { onCreate() }
            else -> with(target as BoxViewRain) { showRainTrend() }
        }
    }

    private fun BoxViewRain.showRainTrend() {
        AdManager.showAdOrRun(context, RainTrendAction(this@showRainTrend))
    }

    private fun ActivitySettingWindow.onCreate() {
        // From 0, taps raise the counter to 1, 2, 3 and then 4, which sets hasChanged and shows a
        // toast. The fifth tap reaches 5 and resets the counter to 0.
        selectedIndex++
        
        if (selectedIndex > 4) {
            selectedIndex = 0
        } else if (selectedIndex == 4) {
            // 进入测试模式
            hasChanged = true
            android.widget.Toast.makeText(applicationContext, "長按標題測試模式已開啟", android.widget.Toast.LENGTH_SHORT).show()
        }
    }

    private fun HourlyDetailFragment.initRecyclerView() {
        // Runs the listener already set on wwoLayout rather than repeating its logic.
        binding.wwoLayout.callOnClick()
    }

    private fun ActivityWeatherTrendBase.scrollPrecipitationToTop() {
        viewBinding.precipitationScroll.smoothScrollTo(0, 0)
    }

    private fun ActivityLocationBase<*>.goToSearch() {
        // Turned off before leaving, so a second tap cannot start the action again before finish
        // takes effect.
        viewBinding.goSearchBtn.isClickable = false

        actionStart(3)

        finish()
    }

    private fun ItemAdapter.ViewHolder.bindWeatherData() {
        ContextAction(1, itemView.context).invoke()
        // The !! throws if no application is found, and the cast requires the item view's context
        // to be an Activity.
        AdHelper.Companion.getInstance(ContextUtils.getApplication(itemView.context)!!).showAd((itemView.context as Activity), "", DefaultAdCallback.INSTANCE, null);
    }

    private fun GoWeatherRadarLayout.toggleLayerPanel() {
        // The flag is flipped first, so the branch below reads the new state, where false means
        // the panel is closing.
        isLayerShowing = !isLayerShowing

        if (!isLayerShowing) {
            // Puts back the icon of the radar layer that is currently chosen.
            val unit = UnitPreferences.radarLayerIndex(UnitPreferences.currentRadarLayer())

            binding.btnLayer.setImageResource(GoWeatherRadarLayout.layerIconRes(unit))
            binding.btnLayer.rotation = 0f

            closeLayerPanel()
        } else {
            // On opening, the layer card takes the place of the zoom card and the my-location
            // button.
            binding.btnLayer.setImageResource(R.drawable.ic_radar_layer_close)
            binding.layerCard.visibility = View.VISIBLE
            binding.mapZoomCard.visibility = View.GONE
            binding.btnLocationMy.visibility = View.GONE
        }

        // Written on every toggle, whichever way it goes.
        PreferenceStore.putBoolean(UnitPreferences.preferences, "layer_showed", true)
    }
}
