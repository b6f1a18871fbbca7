/*
 * Dispatches a click by type to one of three actions, casting target and extra to whatever that
 * branch needs. Type 0 asks the activity hosting the guide view to start location with the option
 * in extra. Type 1 opens a VIP item's entry after telling the fragment. Any other type shows a
 * chart value for an AQI card.
 */
package app.ui.guide

import android.view.View
import app.graphics.shape.NamedCount
import app.weather.holder.AqiCardHolder
import chart.ChartUtils
import com.weather.lib_common_api.ui.guide.GuideLocationActivity
import com.weather.lib_common_api.ui.guide.GuideLocationView
import com.weather.lib_common_api.ui.guide.LocationOption
import vip.DefaultVipConfig
import vipitems.VipEntryItem
import vipitems.VipItem
import vipui.VipFragment
import java.lang.ref.WeakReference

class GuideActionClickListener(
    @JvmField val target: Any,
    @JvmField val type: Int,
    @JvmField val extra: Any,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {  // GuideLocationView - startLocation
                target as GuideLocationView
                (target.context as GuideLocationActivity).startLocation(extra as LocationOption)
            }
            1 -> {  // open the item's entry from the fragment's activity
                val info = ((target as VipItem) as VipEntryItem).entry
                // A null entry makes the click do nothing, so onItemOpened is reported only when
                // there is something to open.
                if (info != null) {
                    val fragment = extra as VipFragment
                    VipFragment.onItemOpened(fragment)
                    // requireActivity throws if the fragment is not attached when clicked.
                    val activity = fragment.requireActivity()
                    DefaultVipConfig.open(activity, info)
                }
            }
            else -> {  // AqiCardHolder
                target as AqiCardHolder
                extra as NamedCount
                // Example: a count of 0 shows 0.0, while -1 shows nothing.
                if (extra.count >= 0) {
                    // Only a weak reference to the card's context is handed on.
                    val ctx = WeakReference(target.itemView.context)
                    ChartUtils.showValue(ctx, extra.limit, extra.count.toDouble())
                }
            }
        }
    }
}
