/*
 * Binds alert items to list rows and decides which action buttons each row shows. Type 100 gets
 * one button that opens the detail panel. Other types map to action ids, either fixed or taken
 * from the matching category in AlertStore. Those ids are resolved against AlertStore.actions and
 * wired to the left and right buttons. items and fragmentRef are set after construction, and
 * fragmentRef is read only when a detail button is clicked.
 */
package app.soldenor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvaro.weather.smart.R
import alertmodel.AlertItem
import alertstore.AlertStore
import alertaction.AlertAction

class AlertListAdapter(val cityId: Int) : RecyclerView.Adapter<AlertViewHolder>() {

    var items: ArrayList<AlertItem>? = null
    var fragmentRef: FragmentRef? = null

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: AlertViewHolder, position: Int) {
        val item = items?.get(position) ?: return
        holder.binding.apply {
            tvTitle.text = item.title
            tvContent.text = item.content

            if (item.type == 100) {
                tvContent.maxLines = 5
            } else {
                tvContent.maxLines = 10
            }

            var count = 0
            if (item.type == 100) {
                // Type 100 only offers a single button that opens the alert detail
                tvBtnLeft.setText(R.string.orig_weather_alert_detail_title)
                tvBtnLeft.setOnClickListener(AlertDetailClickListener(item, this@AlertListAdapter))
                count = 1
            } else {
                // Types 101 and 102 have fixed action ids; any other type uses its category's
                // action list, and gets null when no category matches, which leaves no buttons.
                val actions: List<Int>? = when (item.type) {
                    101 -> listOf(7)
                    102 -> listOf(8)
                    else -> {
                        AlertStore.categories.value.find { it.id() == item.type }?.actions()
                    }
                }

                val finalActions: ArrayList<AlertAction> = arrayListOf()
                val allActions = AlertStore.actions
                // Buttons follow the order of AlertStore.actions, not of the id list: for ids [8,
                // 7], action 7 is still on the left if it comes first in the store. Only the first
                // two matches get buttons.
                for (action in allActions) {
                    if (actions?.contains(action.id()) == true) {
                        finalActions.add(action)
                    }
                }
                count = finalActions.size
                if (count > 0) {
                    tvBtnLeft.setText(finalActions[0].label())
                    tvBtnLeft.setOnClickListener(AlertActionLeftClickListener(finalActions, this, this@AlertListAdapter, item))
                }
                if (count > 1) {
                    tvBtnRight.setText(finalActions[1].label())
                    tvBtnRight.setOnClickListener(AlertActionRightClickListener(finalActions, this, this@AlertListAdapter, item))
                }
            }

            // Without a valid city (cityId below 0), both buttons stay hidden even when actions
            // matched.
            if (cityId < 0) {
                tvBtnLeft.visibility = View.GONE
                tvBtnRight.visibility = View.GONE
            } else {
                tvBtnLeft.visibility = if (count > 0) View.VISIBLE else View.GONE
                tvBtnRight.visibility = if (count > 1) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.smart_alert_remind_list_item, parent, false)
        return AlertViewHolder(view)
    }
}
