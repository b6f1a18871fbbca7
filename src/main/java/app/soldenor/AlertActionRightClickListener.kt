/*
 * Click handler that performs the second matched action with the list row's context.
 */
package app.soldenor

import android.view.View
import com.fenvaro.weather.smart.databinding.SoldeNorRemindListItemBinding
import alertmodel.AlertItem
import alertaction.AlertAction

class AlertActionRightClickListener(
    val actions: ArrayList<AlertAction>,
    val binding: SoldeNorRemindListItemBinding,
    val adapter: AlertListAdapter,
    item: AlertItem
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Index 1 exists because the adapter attaches this listener only when at least two actions
        // matched.
        actions[1].perform(binding.root.context)
    }
}
