/*
 * Fills and shows the fragment's alert detail panel for one list item when its button is clicked.
 * It looks up the item's id among the current alerts of the fragment's city. If the id, fragment
 * reference, city data or matching alert is missing, it returns without changing anything. The
 * list is hidden and the back callback enabled, so back closes the panel instead of leaving the
 * screen.
 */
package app.soldenor

import android.text.TextUtils
import android.view.View
import fenvaro.lib.weather.weather_data.WeatherDataSource
import alertmodel.AlertItem
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AlertDetailClickListener(
    val item: AlertItem,
    val adapter: AlertListAdapter
) : View.OnClickListener {

    override fun onClick(v: View) {
        val alertId = item.id ?: return
        val fragment = (adapter.fragmentRef ?: return).fragment as SoldeNorRemindFragment
        val weatherData = WeatherDataSource.find(fragment.cityId) ?: return
        val alert = weatherData.alerts().firstOrNull { it.id == alertId } ?: return

        fragment.binding.divAlertDetail.visibility = View.VISIBLE
        fragment.binding.rvList.visibility = View.GONE
        fragment.backCallback.isEnabled = true
        fragment.binding.tvAlertTitle.text = alert.title
        fragment.binding.tvSummaryContent.text = alert.summary
        val orig = alert.originalText
        // Original text, area and source are each hidden when empty, so a panel opened again does
        // not keep text from the previous alert.
        if (orig.isNullOrEmpty()) {
            fragment.binding.divAlertDetailOriginalText.visibility = View.GONE
        } else {
            fragment.binding.divAlertDetailOriginalText.visibility = View.VISIBLE
            fragment.binding.tvTextContent.text = orig
        }

        val area = alert.area
        if (TextUtils.isEmpty(area)) {
            fragment.binding.divClAreaLayout.visibility = View.GONE
        } else {
            fragment.binding.divClAreaLayout.visibility = View.VISIBLE
            fragment.binding.tvArea.text = area
        }
        val source = alert.source
        if (TextUtils.isEmpty(source)) {
            fragment.binding.divClSourceLayout.visibility = View.GONE
        } else {
            fragment.binding.divClSourceLayout.visibility = View.VISIBLE
            fragment.binding.tvSource.text = source
        }

        // Times are shown in the city's time zone, not the device's; startTime and endTime go to
        // Date as epoch milliseconds.
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        format.timeZone = weatherData.location.timeZone
        fragment.binding.tvStartTime.text = format.format(Date(alert.startTime))
        fragment.binding.tvEndTime.text = format.format(Date(alert.endTime))
    }
}
