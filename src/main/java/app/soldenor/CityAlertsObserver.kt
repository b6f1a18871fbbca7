/*
 * Rebuilds the alert list each time the city's LiveData emits. The emitted item itself is ignored,
 * and the fragment's alerts are read again from the city's repository. Each call creates a new
 * adapter and layout manager, and a null list from the repository leaves the screen unchanged.
 */
package app.soldenor

import androidx.recyclerview.widget.LinearLayoutManager
import fenvaro.lib.weather.weather_data.WeatherData
import alertdata.AlertRepositoryHolder
import alertmodel.AlertItem

class CityAlertsObserver(
    val city: WeatherData,
    val fragment: SoldeNorRemindFragment
) : (AlertItem?) -> Unit {

    override fun invoke(item: AlertItem?) {
        val repo = AlertRepositoryHolder.repositoryFor(city)
        val list = repo.alertsFor(fragment.cityId) ?: return
        val adapter = AlertListAdapter(fragment.cityId)
        adapter.items = list
        adapter.notifyDataSetChanged()
        fragment.binding.rvList.layoutManager = LinearLayoutManager(fragment.requireContext())
        fragment.binding.rvList.adapter = adapter
        adapter.fragmentRef = FragmentRef(fragment)
    }
}
