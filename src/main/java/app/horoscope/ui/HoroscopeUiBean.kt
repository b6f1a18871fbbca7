/*
 * Holds a success code and an optional horoscope JSON object for display.
 */
package app.horoscope.ui

import com.google.gson.JsonObject

data class HoroscopeUiBean(
    val success: Int,
    val horoscopeBean: JsonObject?
)
