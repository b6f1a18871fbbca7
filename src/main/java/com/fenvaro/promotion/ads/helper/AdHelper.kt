package com.fenvaro.promotion.ads.helper

import adconfig.AdConfig
import adsresult.AdsResult
import ads.AdCounter
import adsplatform.AdsPlatform
import adunit.AdUnit
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.ads2.AdVisibilityListener
import app.ads2.IAdsSource
import app.ads2.ResultCallback
import java.lang.ref.WeakReference
import v2.AdsPrefsKey

/**
 * The app's ad helper: starts the registered ad sources, loads banners, native ads, interstitials
 * and app-open ads from their platforms' formats (trying one format after another until one fills)
 * and shows them. With no registered source (a purchased app) nothing is loaded or shown.
 */
class AdHelper(val application: Application) {

    /** The registered sources; empty when the app shows no ads. */
    @JvmField
    val adSources: MutableList<IAdsSource> = ArrayList()

    /** Every platform of every source, in registration order. */
    @JvmField
    val adPlatforms: MutableList<AdsPlatform> = ArrayList()

    /** Off while a screen opened from a shortcut, widget or notification is on top. */
    @JvmField
    var showAds: Boolean = true

    /** Off for a launch that came from a shortcut or widget. */
    @JvmField
    var canShowAd: Boolean = true

    /** Set once the first screen has asked for its ads. */
    @JvmField
    var adsStarted: Boolean = false

    /** Set once the launcher has handed off. */
    @JvmField
    var launchFinished: Boolean = false

    private var currentActivity: WeakReference<Activity>? = null
    private val handler = Handler(Looper.getMainLooper())

    /** Registers the sources and starts their SDKs. */
    fun init(sources: List<IAdsSource>) {
        adSources.clear()
        adPlatforms.clear()
        adSources.addAll(sources)
        for (source in sources) {
            source.initialize(application)
            val platforms = source.platforms
            for (i in 0 until platforms.size()) {
                adPlatforms.add(platforms.valueAt(i))
            }
        }
        AdConfig.current = if (adPlatforms.isEmpty()) null else AdConfig(ArrayList(sources))
    }

    fun hasAds(): Boolean = adPlatforms.isNotEmpty()

    /** The screen full-screen ads are shown over. */
    fun registerActivity(activity: Activity) {
        currentActivity = WeakReference(activity)
    }

    fun attach(activity: Activity) = registerActivity(activity)

    fun onLaunchFinished() {
        launchFinished = true
        canShowAd = true
        loadInterstitialAd(null, "", false, null)
    }

    /** The format with this id on any platform, or null. */
    fun findUnit(formatId: Int): AdUnit? {
        for (platform in adPlatforms) {
            val unit = platform.formats.get(formatId)
            if (unit != null) return unit
        }
        return null
    }

    private fun unitsOfType(type: Int, platforms: Iterator<*>): MutableList<AdUnit> {
        val units = ArrayList<AdUnit>()
        for (platform in platforms) {
            if (platform is AdsPlatform) units.addAll(platform.formatsOfType(type))
        }
        return units
    }

    /**
     * Loads the formats one after another until one fills; the callback hears the ad that filled
     * or, after the last one, the last failure.
     */
    private fun loadFirst(context: Context, units: Iterator<AdUnit>, container: ViewGroup?, callback: ResultCallback<*>?) {
        if (!units.hasNext()) {
            callback?.onError("no ad")
            return
        }
        val unit = units.next()
        unit.load(context, container, object : ResultCallback<AdUnit> {
            override fun onResult(result: AdUnit) {
                @Suppress("UNCHECKED_CAST")
                (callback as ResultCallback<AdUnit>?)?.onResult(result)
            }

            override fun onError(error: String) {
                if (units.hasNext()) {
                    loadFirst(context, units, container, callback)
                } else {
                    callback?.onError(error)
                }
            }
        })
    }

    // ── banners and native ads ──────────────────────────────────────────────

    fun loadBannerAd(context: Context, container: ViewGroup) = loadBannerAd(context, container, null)

    fun loadBannerAd(context: Context, container: ViewGroup, listener: ResultCallback<*>?) {
        if (!hasAds()) return
        loadFirst(context, unitsOfType(AdUnit.TYPE_BANNER, adPlatforms.iterator()).iterator(), container, listener)
    }

    /**
     * Banner for a screen: after the delay, tries the banner formats of the given platforms; a
     * filled banner gets the start padding and the gift icon at its end.
     */
    fun loadBannerAd(activity: Activity, platforms: ListIterator<*>, container: ViewGroup, delay: Int,
                     startPadding: Int, endDrawableRes: Int, listener: ResultCallback<*>?) {
        val units = unitsOfType(AdUnit.TYPE_BANNER, platforms)
        handler.postDelayed({
            if (activity.isFinishing) return@postDelayed
            loadFirst(activity, units.iterator(), container, object : ResultCallback<AdUnit> {
                override fun onResult(result: AdUnit) {
                    container.setPaddingRelative(startPadding, 0, 0, 0)
                    if (endDrawableRes != 0 && result.bannerView != null) {
                        result.bannerView.foreground = activity.getDrawable(endDrawableRes)
                    }
                    @Suppress("UNCHECKED_CAST")
                    (listener as ResultCallback<AdUnit>?)?.onResult(result)
                }

                override fun onError(error: String) {
                    listener?.onError(error)
                }
            })
        }, delay.toLong())
    }

    /** A banner for a self-loading banner view; the listener hears the banner that filled. */
    fun showBanner(context: Context, container: ViewGroup, scenario: String, delay: Int, listener: ResultCallback<AdsResult>?) {
        if (!hasAds()) {
            listener?.onError("no ad")
            return
        }
        loadFirst(context, unitsOfType(AdUnit.TYPE_BANNER, adPlatforms.iterator()).iterator(), container, object : ResultCallback<AdUnit> {
            override fun onResult(result: AdUnit) {
                listener?.onResult(AdsResult(result))
            }

            override fun onError(error: String) {
                listener?.onError(error)
            }
        })
    }

    /** The alternate banner (format 206) for a self-loading banner view. */
    fun showAlternateBanner(context: Context, container: ViewGroup, listener: ResultCallback<AdsResult>?) {
        val unit = findUnit(206)
        if (unit == null) {
            listener?.onError("no ad")
            return
        }
        unit.load(context, container, object : ResultCallback<AdUnit> {
            override fun onResult(result: AdUnit) {
                listener?.onResult(AdsResult(result))
            }

            override fun onError(error: String) {
                listener?.onError(error)
            }
        })
    }

    fun releaseBanner(container: ViewGroup) = releaseBannerAd(container)

    fun releaseAds(formatId: Int, container: ViewGroup) = releaseAd(formatId, container)

    fun showBannerAdBySource(formatId: Int, container: ViewGroup) {
        val unit = findUnit(formatId) ?: return
        unit.load(container.context, container, null)
    }

    fun showNativeAdBySource(formatId: Int, container: ViewGroup) {
        val unit = findUnit(formatId) ?: return
        unit.load(container.context, container, null)
    }

    fun showNativeAd(container: ViewGroup) {
        if (!hasAds()) return
        loadFirst(container.context, unitsOfType(AdUnit.TYPE_NATIVE, adPlatforms.iterator()).iterator(), container, null)
    }

    fun loadNativeAd(activity: Activity, container: ViewGroup) {
        if (!hasAds()) return
        loadFirst(activity, unitsOfType(AdUnit.TYPE_NATIVE, adPlatforms.iterator()).iterator(), container, null)
    }

    /** Native ad of the given format for a card, trying the given sources' platforms. */
    fun loadAd(context: Context, sources: ListIterator<*>, container: ViewGroup, formatId: Int,
                startPadding: Int, endPadding: Int, callback: ResultCallback<*>?) {
        val units = ArrayList<AdUnit>()
        for (source in sources) {
            if (source !is IAdsSource) continue
            val platforms = source.platforms
            for (i in 0 until platforms.size()) {
                platforms.valueAt(i).formats.get(formatId)?.let { units.add(it) }
            }
        }
        container.setPaddingRelative(startPadding, container.paddingTop, endPadding, container.paddingBottom)
        loadFirst(context, units.iterator(), container, callback)
    }

    /** Native ad for a self-loading ad view (type 1: large native). */
    fun loadAd(context: Context, container: ViewGroup, type: Int, muted: Boolean, callback: ResultCallback<*>?) {
        if (!hasAds()) {
            callback?.onError("no ad")
            return
        }
        loadFirst(context, unitsOfType(AdUnit.TYPE_NATIVE, adPlatforms.iterator()).iterator(), container, callback)
    }

    fun releaseAd(formatId: Int, container: ViewGroup) {
        val unit = findUnit(formatId)
        if (unit != null) unit.release(container) else container.removeAllViews()
    }

    fun releaseBannerAd(container: ViewGroup) {
        for (unit in unitsOfType(AdUnit.TYPE_BANNER, adPlatforms.iterator())) {
            if (unit.bannerView != null && unit.bannerView.parent === container) unit.release(container)
        }
        container.removeAllViews()
    }

    // ── app-open (splash) ads ───────────────────────────────────────────────

    fun loadSplashAd(activity: Activity, container: ViewGroup, timeout: Int, animated: Boolean, listener: ResultCallback<*>?) {
        if (!hasAds() || !canShowAd) {
            listener?.onError("no ad")
            return
        }
        loadFirst(activity, unitsOfType(AdUnit.TYPE_APP_OPEN, adPlatforms.iterator()).iterator(), container, object : ResultCallback<AdUnit> {
            override fun onResult(result: AdUnit) {
                if (!activity.isFinishing) result.show(activity, null)
                @Suppress("UNCHECKED_CAST")
                (listener as ResultCallback<AdUnit>?)?.onResult(result)
            }

            override fun onError(error: String) {
                listener?.onError(error)
            }
        })
    }

    fun loadLegacySplashAd(activity: Activity, container: ViewGroup, scenario: String, timeout: Int, animated: Boolean, listener: ResultCallback<*>?) =
        loadSplashAd(activity, container, timeout, animated, listener)

    // ── interstitials ───────────────────────────────────────────────────────

    /** Loads the interstitial formats (one after another) unless one is already waiting. */
    fun loadInterstitialAd(activity: Activity?, scenario: String, force: Boolean, listener: AdVisibilityListener?) {
        if (!hasAds()) return
        val units = unitsOfType(AdUnit.TYPE_INTERSTITIAL, adPlatforms.iterator())
        if (units.any { it.isReady || it.loading }) return
        loadFirst(activity ?: application, units.iterator(), null, null)
    }

    /**
     * Shows a waiting interstitial over the activity. Returns false (and the listener hears nothing)
     * when ads are off or none is loaded; a new one is then loaded for next time.
     */
    fun showInterstitialAd(activity: Activity, scenario: String, force: Boolean, listener: AdVisibilityListener?): Boolean {
        if (!hasAds() || !showAds || !canShowAd || activity.isFinishing) return false
        for (unit in unitsOfType(AdUnit.TYPE_INTERSTITIAL, adPlatforms.iterator())) {
            if (unit.isReady && unit.show(activity, listener)) {
                AdCounter.increment(activity)
                loadInterstitialAd(activity, scenario, false, null)
                return true
            }
        }
        loadInterstitialAd(activity, scenario, false, null)
        return false
    }

    fun showInterstitialAd(activity: Activity): Boolean = showInterstitialAd(activity, "", false, null)

    fun show(activity: Activity): Boolean = showInterstitialAd(activity)

    fun showAd(activity: Activity): Boolean = showInterstitialAd(activity)

    /** Runs onClosed once the shown ad is closed, or at once when none shows. */
    fun showAd(activity: Activity, scenario: String, listener: AdVisibilityListener?, onClosed: Runnable?): Boolean {
        val shown = showInterstitialAd(activity, scenario, false, object : AdVisibilityListener {
            override fun onAdShown() { listener?.onAdShown() }
            override fun onAdDismissed() { listener?.onAdDismissed(); onClosed?.run() }
        })
        if (!shown) onClosed?.run()
        return shown
    }

    fun showWithCallback(activity: Activity, scenario: String, force: Boolean, listener: AdVisibilityListener?): Boolean =
        showInterstitialAd(activity, scenario, force, listener)

    /** Loads the ads again, e.g. after the data source changed. */
    fun reloadAds(activity: Activity) {
        registerActivity(activity)
        loadInterstitialAd(activity, "", true, null)
    }

    /** Drops every loaded ad (main screen closed). */
    fun release() {
        for (platform in adPlatforms) {
            for (i in 0 until platform.formats.size()) {
                val unit = platform.formats.valueAt(i)
                unit.release(null)
                unit.interstitialAd = null
                unit.appOpenAd = null
            }
        }
        currentActivity = null
    }

    object Provider {
        @JvmStatic
        fun get(application: Application): AdHelper = instanceHolder.getInstance(application)
    }

    companion object {
        @JvmField
        val instanceHolder: AdsPrefsKey<AdHelper, Application> = AdsPrefsKey { app -> AdHelper(app) }

        @JvmField
        val holder: AdsPrefsKey<AdHelper, Application> = instanceHolder

        @JvmField
        val prefsKey: AdsPrefsKey<AdHelper, Application> = instanceHolder

        @JvmStatic
        fun getInstance(application: Application): AdHelper = instanceHolder.getInstance(application)

        @JvmStatic
        fun get(application: Application): AdHelper = getInstance(application)

        @JvmStatic
        fun getFactory(application: Application): AdHelper = getInstance(application)

        /** Fills an ad view of a layout with a native ad (nothing while the app shows no ads). */
        @JvmStatic
        fun attach(adView: View?) {
            if (adView !is ViewGroup) return
            val app = adView.context.applicationContext as? Application ?: return
            getInstance(app).showNativeAd(adView)
        }
    }
}
