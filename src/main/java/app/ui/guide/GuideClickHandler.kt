/*
 * Handles clicks for five screens, choosing the action by type and casting target to that screen's
 * class. Type 0 advances the guide pager, or starts the next activity on its last page. Type 1
 * finishes the VIP fragment's activity, and type 2 toggles the umbrella checkbox while keeping
 * rain or snow selected. Type 3 selects data source 2. Any other type switches temperature to
 * Fahrenheit, animates the unit buttons and refreshes every list row. The handler keeps only type
 * and target; all state lives in the screens.
 */
package app.ui.guide

import ads.PreferenceStore
import ads.UnitPreferences
import android.view.View
import com.fenvaro.weather.base.databinding.ActivityAlwaysReadyBaseBinding
import com.fenvaro.weather.base.ui.activity.ActivityAlwaysReadyBase
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceBase
import com.fenvaro.weather.databinding.ActivityManagerBinding
import com.fenvaro.weather.ui.activity.ActivityManagerLocation17
import com.weather.lib_common_api.ui.guide.GuideActivity
import tracking.EventTracker
import vipui.VipFragment

class GuideClickHandler(
    @JvmField val type: Int,
    @JvmField val target: Any,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {  // GuideActivity — next page, or startActivityWhenStartBtnClick on the last one
                target as GuideActivity
                val pos = target.viewBinding.viewPager2.currentItem
                // Example: with 3 pictures, positions 0 and 1 move to the next page and position 2
                // starts the activity. With no pictures, size - 1 is -1, so any position starts
                // it.
                if (pos < target.getGuidePics().size - 1) {
                    target.viewBinding.viewPager2.setCurrentItem(pos + 1)
                } else {
                    target.startActivityWhenStartBtnClick()
                }
            }
            1 -> {  // activity?.finish()
                (target as VipFragment).activity?.finish()
            }
            2 -> {  // ActivityAlwaysReadyBase — umbrella checkbox toggle
                target as ActivityAlwaysReadyBase<*>
                val vb = target.viewBinding as ActivityAlwaysReadyBaseBinding
                val checked = vb.umbrellaCheckBox.isChecked
                vb.umbrellaCheckBox.isChecked = !checked
                // checked holds the state before the toggle, so this runs only when the umbrella
                // has just been turned on. If neither rain nor snow is ticked, both get ticked;
                // turning the umbrella off leaves them alone.
                if (!checked) {
                    val rain = vb.rainCheckBox.isChecked
                    val snow = vb.snowCheckBox.isChecked
                    if (!rain && !snow) {
                        vb.rainCheckBox.isChecked = true
                        vb.snowCheckBox.isChecked = true
                    }
                }
            }
            3 -> {  // ActivitySwitchDatasourceBase — select source 2
                target as ActivitySwitchDatasourceBase<*>
                target.selectedDatasource = 2
                // Called after the field is set, so the radio buttons show source 2.
                target.updateRadioChecked()
            }
            else -> {  // ActivityManagerLocation17 — temperature Fahrenheit
                target as ActivityManagerLocation17
                // Fahrenheit is stored as 1 under setting_temperature_unit before the event is
                // sent.
                PreferenceStore.putInt(UnitPreferences.shared, "setting_temperature_unit", 1)
                // The F button then animates to full scale and opacity and the C button to 0.85
                // scale and 0.65 alpha, both over 200 ms.
                EventTracker.send(3)
                (target.viewBinding as ActivityManagerBinding).buttonTempF.animate().alpha(1.0f)
                    .scaleX(1.0f).scaleY(1.0f).setDuration(200L).start()
                (target.viewBinding as ActivityManagerBinding).buttonTempC.animate().alpha(0.65f)
                    .scaleX(0.85f).scaleY(0.85f).setDuration(200L).start()
                // The REFRESH_TEMP payload covers the whole range from 0 to itemCount, so every
                // bound row is notified; an empty adapter gets a range of 0.
                target.adapter.notifyItemRangeChanged(0, target.adapter.itemCount, "REFRESH_TEMP")
            }
        }
    }
}
