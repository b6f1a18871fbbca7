/*
 * Preloads interstitial ads through the Google Mobile Ads preload API and shows them on demand.
 * loadAds checks the application's AdsConfig and asks the subclass for an ad unit id. An empty id
 * goes to loadFallback; otherwise requestAds builds one PreloadConfiguration, initializes the SDK
 * on a background dispatcher and starts preloading on the main thread. The preload callback sets
 * adAvailable, which isLoaded reports, while showAds polls an ad for the stored unit id. clear
 * cancels the job and drops the configuration so a later requestAds can start over.
 */
package ads.interstitial

import adsrule.AdsRuleBase
import adsrule.LoadErrorHandler
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import app.ads.revenue.AdRevenueTracker
import app.ads2.AdsConfig
import app.ads2.ResultCallback
import callback.AdLoadCallback
import app.ads2.AdVisibilityListener
import com.google.android.gms.ads.AdFormat
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.preload.PreloadCallback
import com.google.android.gms.ads.preload.PreloadConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class InterstitialAdsRule : AdsRuleBase() {
    /**
     * Pending coroutine that initializes the SDK and starts preloading; requestAds replaces it and
     * clear cancels it.
     */
    private var loadJob: Job? = null
    /**
     * Set by requestAds and reset by clear; while it is set, requestAds does nothing, and showAds
     * takes its unit id from here.
     */
    private var request: PreloadConfiguration? = null
    private var adAvailable = false
    private var appContext: Context? = null
    private val scope = GlobalScope

    /**
     * Keeps adAvailable in step with the preloader: true once ads are reported available, false
     * once they are exhausted.
     */
    private val adListener = object : PreloadCallback {
        override fun onAdsAvailable(request: PreloadConfiguration) {
            Log.d(tag, "InterstitialAdsRule.onAdsAvailable: ")
            adAvailable = true
        }

        override fun onAdsExhausted(request: PreloadConfiguration) {
            Log.d(tag, "InterstitialAdsRule.onAdsExhausted: ")
            adAvailable = false
        }
    }

    override fun isLoaded(): Boolean {
        return adAvailable
    }

    /**
     * Resetting request to null is what lets the next requestAds build a fresh configuration. The
     * empty-list startPreload call runs only if requestAds has stored a context.
     */
    override fun clear() {
        active = false
        loadJob?.cancel()
        loadJob = null
        val c = appContext
        if (c != null) {
            MobileAds.startPreload(c, emptyList(), object : PreloadCallback {
                override fun onAdsAvailable(request: PreloadConfiguration) {
                }

                override fun onAdsExhausted(request: PreloadConfiguration) {
                }
            })
        }
        Log.d(tag, "InterstitialAdsRule.clear: ")
        request = null
        appContext = null;
        adAvailable = false
    }

    override fun showAds(activity: Activity, scenario: String, listener: AdVisibilityListener?): Boolean {
        // Without a configuration there is no unit id to poll, so nothing is shown.
        val ad = request ?: return false
        val id = ad.adUnitId
        var show: InterstitialAd? = null
        // Take a preloaded interstitial ad for this ad unit
        try {
            val frameData: InterstitialAd? =
                InterstitialAd.pollAd(activity, id)
            if (frameData == null) {
                Log.e(tag, "Failed to obtain an Interstitial Ad from the preloader.")
            } else {
                show = frameData
            }
        } catch (e: RemoteException) {
            Log.e(tag, "#007 Could not call remote method.", e)
        }
        // Null here covers both an empty result from pollAd and a caught RemoteException.
        if (show == null) return false

        show.show(activity)
        Log.d(tag, "InterstitialAdsRule.showAds: ")
        show.setFullScreenContentCallback(AdCallbackWrapper(listener))
        // Each registered revenue listener receives the ad that was just shown.
        for (listener in AdRevenueTracker.listeners) {
            listener(show)
        }

        return true
    }

    override fun loadAds(context: Context, size: Int, callback: AdLoadCallback?) {
        // Loading stops, without calling the callback, only when the application implements
        // AdsConfig and hasAds returns false; any other application continues.
        val app: Application? = context.applicationContext as? Application
        if (app != null) {
            if (app is AdsConfig) {
                if (!(app as AdsConfig).hasAds()) return
            }
        }

        active = true

        val id = getAdUnitId(context, size)
        // An empty id from the subclass sends loading to loadFallback instead of the preload path.
        if (TextUtils.isEmpty(id)) {
            if (shouldLogHighAdUnitEmpty(context)) {
                Log.i(tag, "High quality AdUnitId is empty")
            }
            loadFallback(context, size, callback)
        } else {
            requestAds(context, id, callback, LoadErrorHandler(this, context, size, callback))
        }
    }

    override fun requestAds(
        context: Context,
        id: String,
        callback: ResultCallback<Unit>?,
        onError: (msg: String) -> Unit
    ) {
        // Example: a second loadAds with a different id while request is set leaves the first
        // configuration in place until clear runs.
        if (request == null) {
            Log.d(tag, "InterstitialAdsRule.loadAds: ")
            val builder = PreloadConfiguration.Builder(id, AdFormat.INTERSTITIAL)
            // Up to three ads are buffered for the unit.
            builder.setBufferSize(3)
            val request = builder.build()
            loadJob?.cancel()
            // Initialize the SDK off the main thread, then start preloading this ad unit
            loadJob = scope.launch(Dispatchers.Main) {
                withContext(Dispatchers.Default) {
                    MobileAds.initialize(context)
                }
                MobileAds.startPreload(context, listOf(request), adListener)
            }
            // Assigned at once, before the launched job runs, so showAds may poll before
            // preloading has begun.
            this.request = request
            // The application context is kept rather than the caller's, and clear uses it for its
            // startPreload call.
            this.appContext = context.applicationContext
            active = true
        }
    }

    /**
     * Returns the AdsConfig value for this position and key, or an empty string when the
     * application context is not an Application implementing AdsConfig.
     */
    fun getAdsKey2(context: Context, position: Int, key: Int): String {
        var value = ""
        if (context.applicationContext is Application) {
            val application = context.applicationContext as Application
            if (application is AdsConfig) {
                value = application.getAdsKey(position, key)
            }
        }
        return value
    }
}
