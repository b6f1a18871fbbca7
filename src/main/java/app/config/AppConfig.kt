/*
 * Builds the consent request parameters for the consent form and adds a helper that checks the
 * default locale's country. Debug settings are attached only when the application is an AdsConfig
 * in debug mode. In that case they force the EEA debug geography and register this device's hashed
 * id as a test device. The hash is the upper-case MD5 hex of the Secure.ANDROID_ID string.
 */
package app.config

import android.app.Application
import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import app.ads2.AdsConfig
import util.ContextUtils
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

fun Application.buildConfig(): ConsentRequestParameters {
    val b = ConsentRequestParameters.Builder()
    // Test device ids are added only when the application is an AdsConfig that reports debug
    // mode.
    if (this is AdsConfig && this.isDebug()) {
        val builder = ConsentDebugSettings.Builder(this)
        builder.setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
        val ctx = ContextUtils.getApplication(this)
        // The application context is checked again, so if it is not a debug AdsConfig, an empty id
        // is registered.
        val testId = if (ctx is AdsConfig && ctx.isDebug()) {
            val string = Settings.Secure.getString(contentResolver, "android_id")
            // 设备 ID 的 MD5 十六进制串
            val hash = try {
                val instance = MessageDigest.getInstance("MD5")
                instance.update(string.toByteArray(charset = Charsets.UTF_8))
                instance.digest().joinToString("") {
                    // Masking with 255 turns signed bytes into 0 to 255, and the loop pads to two
                    // digits. For example, byte -1 becomes "ff" and byte 10 becomes "0a".
                    var str = Integer.toHexString(it.toInt() and 255)
                    while (str.length < 2) str = "0$str"
                    str
                }
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                ""
            }
            hash.uppercase(Locale.ROOT)
        } else {
            ""
        }
        // If MD5 is unavailable, the empty string from the catch branch is registered as the id.
        builder.addTestDeviceHashedId(testId)
        b.setConsentDebugSettings(builder.build())
    }
    return b.build()
}

/**
 * Only the default locale's country is compared, not the device's location or SIM.
 */
fun Context.isMainlandChina() = TextUtils.equals(Locale.getDefault().country.uppercase(Locale.getDefault()), "CN")
