/*
 * Holds one alert row and binds its view once, so each later bind reuses that binding.
 */
package app.soldenor

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenvaro.weather.smart.databinding.SoldeNorRemindListItemBinding

class AlertViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding = SoldeNorRemindListItemBinding.bind(view)
}
