/*
 * Forwards a row click to the hosting constellation selection activity with the item at that row's
 * position.
 */
package app.constellation.select

import android.view.View
import quavitia.moon.common_ui.horoscope.select.ConstellationSelectOrSettingActivity

class ConstellationItemClickListener(callback: ConstellationAdapter, pos: Int) :
    View.OnClickListener {
    val adapter = callback
    val position = pos
    override fun onClick(v: View?) {
        // Nothing happens while the adapter's activity is null, and the position used is the one
        // captured when the row was bound.
        adapter.activity?.let { activity ->
            val item = adapter.items[position]
            // The adapter's listener holds the hosting activity
            (activity.t as ConstellationSelectOrSettingActivity).onItemSelect(item)
        }
    }
}
