/*
 * Shows the alerts for the city whose id arrives in the fragment arguments, as a list with a
 * detail panel over it. onViewCreated gets or creates the city's LiveData in AlertRepositoryHolder
 * and observes it for the view's lifetime, so each emission rebuilds the list through
 * CityAlertsObserver. The back callback starts disabled and is enabled only while the detail panel
 * is open, so back closes the panel first.
 */
package app.soldenor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.fenvaro.weather.smart.databinding.SoldeNorRemindLayoutBinding
import fenvaro.lib.weather.weather_data.WeatherDataSource
import common.DetailClickListener
import alertdata.AlertRepositoryHolder
import alertmodel.AlertItem

class SoldeNorRemindFragment : Fragment() {

    lateinit var binding: SoldeNorRemindLayoutBinding
    var cityId = -1

    val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (binding.divAlertDetail.visibility == View.VISIBLE) {
                binding.divAlertDetail.visibility = View.GONE
                binding.rvList.visibility = View.VISIBLE
                isEnabled = false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SoldeNorRemindLayoutBinding.inflate(inflater)
        binding.divAlertDetail.setOnClickListener(DetailClickListener())
        val dispatcher = requireActivity().onBackPressedDispatcher
        dispatcher.addCallback(backCallback)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        backCallback.remove()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // -1 marks a missing id; only non-negative ids load data, and an unknown city leaves the
        // list empty.
        cityId = arguments?.getInt("cityId", -1) ?: -1
        if (cityId >= 0) {
            val weatherData = WeatherDataSource.find(cityId) ?: return
            // The map keeps one LiveData per city id outside this fragment, so a newly created one
            // is stored for later lookups.
            var liveData = AlertRepositoryHolder.liveDataByCity[cityId]
            if (liveData == null) {
                liveData = MutableLiveData()
                AlertRepositoryHolder.liveDataByCity[cityId] = liveData
            }
            val observer = CityAlertsObserver(weatherData, this)
            liveData.observe(viewLifecycleOwner, FunctionObserver(observer))
            // Nothing else posts to a city's LiveData when the screen opens, and one that never had
            // a value would not call the observer: setting its current value again shows the list.
            liveData.value = liveData.value
        }
    }

    /**
     * Adapts CityAlertsObserver to the Observer interface; a value that is neither null nor an
     * AlertItem throws at the cast.
     */
    class FunctionObserver(private val observer: CityAlertsObserver) : Observer<Any?> {
        override fun onChanged(value: Any?) {
            observer.invoke(value as AlertItem?)
        }
    }
}
