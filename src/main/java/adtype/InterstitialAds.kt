package adtype

import android.app.Activity
import android.content.Context
import app.ads2.AdVisibilityListener
import callback.AdLoadCallback

/** The app's interstitial ads: load one, ask whether one waits, show it. */
interface InterstitialAds {
    val isReady: Boolean
    val isLoaded: Boolean

    fun clearAll()

    fun show(activity: Activity, scenario: String, listener: AdVisibilityListener?): Boolean

    fun load(context: Context, priority: Int, callback: AdLoadCallback?)
}
