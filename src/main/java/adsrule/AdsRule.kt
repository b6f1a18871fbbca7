package adsrule

import android.app.Activity
import android.content.Context
import app.ads2.AdVisibilityListener
import callback.AdLoadCallback

/** How one kind of ad is loaded and shown. */
interface AdsRule {
    fun clear()

    fun isReady(): Boolean

    fun isLoaded(): Boolean

    fun showAds(activity: Activity, scenario: String, listener: AdVisibilityListener?): Boolean

    fun loadAds(context: Context, size: Int, callback: AdLoadCallback?)
}
