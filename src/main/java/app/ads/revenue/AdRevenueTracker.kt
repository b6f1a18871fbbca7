/*
 * Turns ad paid events into Firebase Analytics events and keeps running USD totals in shared
 * preferences. Each per-format listener class attaches an ImpressionListener to its ad. When the
 * ad SDK reports a paid event, that listener logs one impression event. Then, under the lock on
 * AdRevenueTracker, it adds the micros to several stored counters, logging and zeroing each one
 * that reaches its threshold. The lifecycle callbacks count app opens through AppOpenCounter,
 * which on the fifth and tenth open calls reportOpenTimeRevenue to log the never-reset total.
 * appContext must be set before prefs or any of this is first used.
 */
package app.ads.revenue

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.time.Duration.Companion.seconds

/**
 * The object keeps a Context in a static field, which this annotation allows.
 */
@SuppressLint("StaticFieldLeak")
object AdRevenueTracker {
    /**
     * SharedPrefsSupplier reads this, so it must be assigned before prefs is first read; reading
     * it earlier throws because it is lateinit.
     */
    lateinit var appContext: Context
    /**
     * Built once, on first access, by SharedPrefsSupplier; every counter below lives in this one
     * preferences file.
     */
    val prefs: SharedPreferences by lazy(SharedPrefsSupplier())

    val scope = MainScope()
    /**
     * Number of activities created and not yet destroyed; zero means no activity is alive, which
     * is how a new app open is detected.
     */
    var activityCount = 0

    /** Hear every interstitial ad that is shown (e.g. InterstitialAdPaidListener). */
    val listeners = ArrayList<(InterstitialAd) -> Unit>()


    val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Checked before the increment, so only the activity created while the count is zero
            // counts an open. For example, a launch that creates one activity and then a second on
            // top counts once.
            if (activityCount == 0) {
                // Runs on IO and off the callback, because counting writes preferences and may
                // suspend for 30 seconds inside reportOpenTimeRevenue.
                scope.launch(Dispatchers.IO) {
                    AppOpenCounter.count()
                }
            }
            activityCount++
        }

        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityResumed(activity: Activity) {

        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {
            // Pairs with the increment in onActivityCreated; once the last activity is destroyed,
            // the next created activity counts as a new open.
            activityCount--
        }
    }


    /**
     * Waits 30 seconds so paid events from the first half-minute of this open are already in
     * Ads_Revenue_All. It then logs that total as Ads_Revenue_OpenTime5 or Ads_Revenue_OpenTime10,
     * according to the level passed by AppOpenCounter.
     */
    suspend fun reportOpenTimeRevenue(level: Int) {
        delay(30.seconds)
        // Takes the same monitor as the ImpressionListener blocks, so the read never lands in the
        // middle of a counter update.
        synchronized(this) {
            // 启动后累计
            val all = prefs.getLong("Ads_Revenue_All", 0L)
            val allInfo = Bundle().apply {
                // Stored totals are micros; for example, 1_250_000 becomes 1.25.
                putDouble("value", all / 1_000_000.0)
                putString("currency", "USD")
            }
            FirebaseAnalytics.getInstance(appContext)
                .logEvent("Ads_Revenue_OpenTime$level", allInfo)
        }
    }

    /**
     * One instance per ad; adFormat and adUnitName are copied into every event, and
     * responseInfoProvider is called only when a paid event arrives.
     */
    class ImpressionListener(
        val context: Context,
        val adFormat: String,
        val adUnitName: String?,
        val responseInfoProvider: () -> ResponseInfo?
    ) : OnPaidEventListener {
        override fun onPaidEvent(adValue: AdValue) {
            // All work leaves the SDK callback thread. The per-impression event is logged first,
            // then the USD counters are updated in a fixed order.
            scope.launch(Dispatchers.IO) {
                val value = adValue.valueMicros
                val currency = adValue.currencyCode

                // Micros to currency units; for example, 1_500 micros gives 0.0015.
                val revenue = value / 1_000_000.0
                Log.d(
                    "AdmobAdValueCollect",
                    "onPaidEvent: ${currency}$revenue"
                )
                val info = Bundle().apply {
                    putDouble("value", revenue)
                    putString("currency", currency)
                    putString(
                        "precisionType",
                        when (adValue.precisionType) {
                            AdValue.PrecisionType.ESTIMATED -> "ESTIMATED"
                            AdValue.PrecisionType.PRECISE -> "PRECISE"
                            AdValue.PrecisionType.PUBLISHER_PROVIDED -> "PUBLISHER_PROVIDED"
                            AdValue.PrecisionType.UNKNOWN -> "UNKNOWN"
                            else -> "Invalid"
                        }
                    )
                }
                // 转换回调获取的数据
                val responseInfo = responseInfoProvider()

                // 广告唯一标识
                info.putString("transaction_id", responseInfo?.responseId)

                // 具体哪个广告网络在广播
                info.putString("ad_source", responseInfo?.loadedAdapterResponseInfo?.adSourceName)

                // 广告类型
                info.putString("ad_format", adFormat)

                // 广告单元名称
                info.putString("ad_unit_name", adUnitName)

                // Sent for every currency, while the counters below only take USD values.
                FirebaseAnalytics.getInstance(context)
                    .logEvent("Ad_Impression_Revenue", info)

                // Each counter follows the same pattern: read, add, and either store the sum or,
                // at the threshold, store 0 and log the whole sum. Each block locks on its own, so
                // another thread can run between two counters.
                synchronized(AdRevenueTracker) {
                    // Non-USD amounts are left out of every counter, since the stored sums are
                    // treated as USD.
                    if (currency == "USD") {
                        val accumulateMicros =
                            prefs.getLong("totalRevenueMicros", 0) + value
                        // 10_000 micros is 0.01 USD. For example, a stored 8_000 plus 3_000 gives
                        // 11_000, which is not below the threshold, so the counter is reset and
                        // 0.011 is logged.
                        if (accumulateMicros < 10_000) {
                            // apply updates the in-memory preferences at once and writes to disk
                            // later, so the next read under the lock already sees this value.
                            prefs.edit().putLong("totalRevenueMicros", accumulateMicros).apply()
                        } else {
                            // The counter restarts at zero rather than at the excess, so the
                            // excess goes out in this event instead of the next one.
                            prefs.edit().putLong("totalRevenueMicros", 0).apply()
                            val data = Bundle().apply {
                                putDouble("value", accumulateMicros / 1_000_000.0)
                                putString("currency", "USD")
                            }
                            FirebaseAnalytics.getInstance(context)
                                .logEvent("Total_Ads_Revenue_001", data)
                        }
                    }
                }


                // This running total is never reset and sends no event of its own;
                // reportOpenTimeRevenue reads it.
                synchronized(AdRevenueTracker) {
                    if (currency == "USD") {
                        val accumulateMicros = prefs.getLong("Ads_Revenue_All", 0) + value
                        prefs.edit().putLong("Ads_Revenue_All", accumulateMicros).apply()
                    }
                }

                // Same 10_000 threshold as totalRevenueMicros, but it has its own key and event
                // name, so the two progress independently.
                synchronized(AdRevenueTracker) {
                    if (currency == "USD") {
                        val accumulateMicros = prefs.getLong("Ads_Revenue_Per001", 0) + value
                        if (accumulateMicros < 10_000) {
                            prefs.edit().putLong("Ads_Revenue_Per001", accumulateMicros).apply()
                        } else {
                            prefs.edit().putLong("Ads_Revenue_Per001", 0).apply()
                            val data = Bundle().apply {
                                putDouble("value", accumulateMicros / 1_000_000.0)
                                putString("currency", "USD")
                            }
                            FirebaseAnalytics.getInstance(context)
                                .logEvent("Ads_Revenue_Per001", data)
                        }
                    }
                }

                synchronized(AdRevenueTracker) {
                    if (currency == "USD") {
                        val accumulateMicros = prefs.getLong("Ads_Revenue_Per002", 0) + value
                        // 20_000 micros is 0.02 USD.
                        if (accumulateMicros < 20_000) {
                            prefs.edit().putLong("Ads_Revenue_Per002", accumulateMicros).apply()
                        } else {
                            prefs.edit().putLong("Ads_Revenue_Per002", 0).apply()
                            val data = Bundle().apply {
                                putDouble("value", accumulateMicros / 1_000_000.0)
                                putString("currency", "USD")
                            }
                            FirebaseAnalytics.getInstance(context)
                                .logEvent("Ads_Revenue_Per002", data)
                        }
                    }
                }

                synchronized(AdRevenueTracker) {
                    if (currency == "USD") {
                        val accumulateMicros = prefs.getLong("Ads_Revenue_Per003", 0) + value
                        // 30_000 micros is 0.03 USD.
                        if (accumulateMicros < 30_000) {
                            prefs.edit().putLong("Ads_Revenue_Per003", accumulateMicros).apply()
                        } else {
                            prefs.edit().putLong("Ads_Revenue_Per003", 0).apply()
                            val data = Bundle().apply {
                                putDouble("value", accumulateMicros / 1_000_000.0)
                                putString("currency", "USD")
                            }
                            FirebaseAnalytics.getInstance(context)
                                .logEvent("Ads_Revenue_Per003", data)
                        }
                    }
                }

                synchronized(AdRevenueTracker) {
                    if (currency == "USD") {
                        val accumulateMicros = prefs.getLong("Ads_Revenue_Per005", 0) + value
                        // 50_000 micros is 0.05 USD.
                        if (accumulateMicros < 50_000) {
                            prefs.edit().putLong("Ads_Revenue_Per005", accumulateMicros).apply()
                        } else {
                            prefs.edit().putLong("Ads_Revenue_Per005", 0).apply()
                            val data = Bundle().apply {
                                putDouble("value", accumulateMicros / 1_000_000.0)
                                putString("currency", "USD")
                            }
                            FirebaseAnalytics.getInstance(context)
                                .logEvent("Ads_Revenue_Per005", data)
                        }
                    }
                }

                synchronized(AdRevenueTracker) {
                    if (currency == "USD") {
                        val accumulateMicros = prefs.getLong("Ads_Revenue_Per010", 0) + value
                        // 100_000 micros is 0.10 USD.
                        if (accumulateMicros < 100_000) {
                            prefs.edit().putLong("Ads_Revenue_Per010", accumulateMicros).apply()
                        } else {
                            prefs.edit().putLong("Ads_Revenue_Per010", 0).apply()
                            val data = Bundle().apply {
                                putDouble("value", accumulateMicros / 1_000_000.0)
                                putString("currency", "USD")
                            }
                            FirebaseAnalytics.getInstance(context)
                                .logEvent("Ads_Revenue_Per010", data)
                        }
                    }
                }

                synchronized(AdRevenueTracker) {
                    if (currency == "USD") {
                        val accumulateMicros = prefs.getLong("Ads_Revenue_Per050", 0) + value
                        // 500_000 micros is 0.50 USD. A single 600_000-micro impression on an
                        // empty counter goes straight to the else branch and logs 0.6.
                        if (accumulateMicros < 500_000) {
                            prefs.edit().putLong("Ads_Revenue_Per050", accumulateMicros).apply()
                        } else {
                            prefs.edit().putLong("Ads_Revenue_Per050", 0).apply()
                            val data = Bundle().apply {
                                putDouble("value", accumulateMicros / 1_000_000.0)
                                putString("currency", "USD")
                            }
                            FirebaseAnalytics.getInstance(context)
                                .logEvent("Ads_Revenue_Per050", data)
                        }
                    }
                }
            }
        }
    }
}
