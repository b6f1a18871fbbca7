package app.horoscope.ui

import com.quavitia.lib_moon_data.astrology.network.model.HoroscopeBean

/**
 * Pairs a status code with a horoscope result that may be absent.
 */
data class HoroscopeUiBean(
    val success: Int,
    val horoscopeBean: HoroscopeBean?
)
