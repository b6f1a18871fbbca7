package data

import com.fenvaro.weather.base.ui.activity.ActivityConstellationBase
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import text.UrlBuilder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Loads horoscope entries from the same daily horoscope API as the horoscope page
 * (ActivityConstellationBase / HoroscopeTask): one response holds the entries of the twelve signs
 * for one day, in sign order (1 = Aries .. 12 = Pisces).
 */
class HoroscopeRepository {

    /**
     * The entry of [constellationType] for the day of [dateStamp], or null when the request or
     * its parsing fails. The API serves only daily readings (type 1); the other types give null.
     */
    fun fetch(constellationType: Int, type: Int, dateStamp: Long): Flow<JsonObject?> = flow {
        if (type != 1) {
            emit(null)
            return@flow
        }
        val date = SimpleDateFormat("yyyy/MM/dd", Locale.US).format(Date(dateStamp))
        val request = Request.Builder()
            .addHeader("content-type", "application/json")
            .url(UrlBuilder.build(HOROSCOPE_URL, date))
            .post(FormBody.Builder().build())
            .build()
        val entry = try {
            OkHttpClient().newCall(request).execute().use { response ->
                val beans = ActivityConstellationBase.parseBeans(response.body!!.string())
                beans.getOrNull(constellationType - 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        emit(entry)
    }.flowOn(Dispatchers.IO)

    companion object {
        private const val HOROSCOPE_URL = "http://api.jugemkey.jp/api/horoscope/free/"
    }
}
