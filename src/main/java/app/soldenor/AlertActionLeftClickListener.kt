/*
 * Click handler that performs the first matched action with the list row's context.
 */
package app.soldenor

import android.view.View
import com.fenvaro.weather.smart.databinding.SoldeNorRemindListItemBinding
import alertmodel.AlertItem
import alertaction.AlertAction

class AlertActionLeftClickListener(
    val actions: ArrayList<AlertAction>,
    val binding: SoldeNorRemindListItemBinding,
    val adapter: AlertListAdapter,
    item: AlertItem
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Index 0 exists because the adapter attaches this listener only when at least one action
        // matched.
        actions[0].perform(binding.root.context)
    }
}
