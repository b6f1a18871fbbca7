/*
 * Turns a constellation and data type into horoscope data held in per-key state flows for the UI.
 * flowFor hands out a cached flow keyed by constellation, type and day. loadHoroscope checks
 * connectivity, then fetches from the repository and emits status beans into that same flow.
 * Callers observe through flowFor and trigger loading through loadHoroscope.
 */
package horoscope

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import data.HoroscopeRepositoryHolder
import app.horoscope.ui.HoroscopeUiBean
import util.DateFormatter
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

// UI bean status: 0 = empty, 1 = loaded, 2 = no network / failed
class HoroscopeViewModel : ViewModel() {
    /**
     * This is fixed at creation, so "today" and "tomorrow" stay anchored to when the view model
     * was made, not to each call.
     */
    private val startTime = System.currentTimeMillis()
    private val flowCache = HashMap<String, MutableStateFlow<HoroscopeUiBean>>()

    fun flowFor(constellationType: Int, dataType: Int): MutableStateFlow<HoroscopeUiBean> {
        // data type 2 refers to the next day
        val key = "$constellationType-$dataType-" +
                DateFormatter.format(startTime + if (dataType == 2) 3600 * 1000 * 24 else 0)
        // An existing flow is reused; otherwise a new empty one (status 0) is stored, so repeated
        // calls with the same key return the same instance.
        val flow = flowCache.getOrDefault(key, MutableStateFlow(HoroscopeUiBean(0, null)))
        Log.i("HoroscopeViewModel", "getDataFlow = $key")
        flowCache[key] = flow
        return flow
    }

    fun loadHoroscope(context: Context, constellationType: Int, dataType: Int) {
        // map the data type to the type requested from the repository
        val type = when (dataType) {
            1 -> 1
            2 -> 1
            3 -> 2
            4 -> 3
            5 -> 4
            else -> 1
        }
        // For data type 2 this adds 86,400,000 ms, the same shift used in the cache key.
        val dateStamp =
            startTime + if (dataType == 2) 3600 * 1000 * 24 else 0

        val flow = flowFor(constellationType, dataType)
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val hasInternet = cm.activeNetwork?.let {
            cm.getNetworkCapabilities(it)
        }?.hasCapability(
            NetworkCapabilities.NET_CAPABILITY_INTERNET
        ) == true

        if (!hasInternet) {
            viewModelScope.launch {
                flow.emit(HoroscopeUiBean(2, null))
            }
            return
        }
        viewModelScope.launch {
            // After a failure the UI is reset to empty for two seconds before fetching again.
            if (flow.first().success == 2) {
                flow.emit(HoroscopeUiBean(0, null))
                delay(2_000)
            }
            HoroscopeRepositoryHolder.horoscopeRepository.fetch(
                constellationType,
                type,
                dateStamp
            ).collect {
                if (it == null) {
                    flow.emit(HoroscopeUiBean(2, null))
                } else {
                    flow.emit(HoroscopeUiBean(1, it))
                }
            }
        }
    }
}
