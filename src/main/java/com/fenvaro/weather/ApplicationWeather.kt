/*
 * Application subclass that fills the base class's hooks with this app's choices: which activities
 * to open, which icon and background resources match a weather code, and which ad sources to load.
 * Whether the user has purchased is read through isPlatinum, which calls AppRater.isPurchased.
 * That one flag decides whether adsSources returns any ads, which vipLevel is returned and whether
 * onCreate writes purchase flags. onCreate connects weather updates to the notifier, registers the
 * VIP preference listener and schedules a deferred disk task. It then initialises the preference,
 * context and alert helpers before registering the alert modules, and starts loading city codes on
 * a background coroutine.
 */
package com.fenvaro.weather

import adsplatform.AdsPlatform
import alertmodules.AlertModuleFive
import alertmodules.AlertModuleFour
import alertmodules.AlertModuleOne
import alertmodules.AlertModuleThree
import alertmodules.AlertModuleTwo
import alertdata.AlertRepositoryHolder
import alertstore.AlertStore
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.util.Log
import android.util.SparseArray
import app.ads.revenue.AdsModule
import app.ads2.AdsSource
import app.ads2.IAdsSource
import app.weather.callbacks.DeferredAction
import app.weather.refresh.WeatherNotifier
import appcontext.AppContextHolder
import citycodes.CityCodeRepository
import com.fenvaro.weather.base.ApplicationWeatherBase
import com.fenvaro.weather.ui.activity.ActivityIntentStation
import com.fenvaro.weather.ui.pager.ActivityWeatherMain
import fenvaro.iab.lib.vip.activity.QuavitiaVipBillingActivity
import fenvaro.lib.weather.weather_data.WeatherDataSource
import icons.WeatherIconMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import rating.AppRater
import concurrent.AppExecutors
import ads.PreferenceStore
import ads.UnitPreferences
import util.DialogKeyPair
import primary.PrimaryAds200
import primary.PrimaryAds201
import primary.PrimaryAds202
import primary.PrimaryAds203
import primary.PrimaryAds204
import primary.PrimaryAds205
import primary.PrimaryAds206
import primary.PrimaryPlatform
import quaternary.QuaternaryAds400
import quaternary.QuaternaryPlatform
import secondary.SecondaryAds100
import secondary.SecondaryAds102
import secondary.SecondaryAds103
import secondary.SecondaryPlatform
import prefs.PrefsHelper
import tertiary.TertiaryAds300
import tertiary.TertiaryAds301
import tertiary.TertiaryAds302
import tertiary.TertiaryAds303
import tertiary.TertiaryAds304
import tertiary.TertiaryAds305
import tertiary.TertiaryAds306
import tertiary.TertiaryAds308
import tertiary.TertiaryAds309
import tertiary.TertiaryPlatform
import utils.PreferenceDelegate
import vip.VipFlags
import viplisteners.VipStateListener
import vipprefs.VipListenerRegistry
import vipprefs.VipPreferenceListener
import vipprefs.VipPreferences
import weather.anim.ThunderIconListener
import java.util.ArrayList

open class ApplicationWeather : ApplicationWeatherBase() {

    var refreshRate: Float = 60.0f

    companion object {

        /**
         * Uses the live weather icon value when one has been posted, otherwise the default daily
         * background; turn2VipPage passes the result to the billing page.
         */
        @JvmStatic
        fun getDefaultBgResId(): Int {
            return ThunderIconListener.weatherIconLive.value
                ?: R.drawable.iv_daily_default_bg
        }

        /**
         * Starts the billing activity with the current background under "background_p". It adds no
         * FLAG_ACTIVITY_NEW_TASK, so the caller should pass an Activity context, since Android
         * needs that flag when starting from an application context.
         */
        @JvmStatic
        fun turn2VipPage(context: Context) {
            val defaultBgResId = getDefaultBgResId()
            val intent = Intent(context, QuavitiaVipBillingActivity::class.java)
            intent.putExtra("background_p", defaultBgResId)
            context.startActivity(intent)
        }

    }

    override fun getNotificationIconResId(): Int {
        return R.mipmap.ic_logo_notify_n
    }

    override fun isAdsMuted(): Boolean {
        return false
    }

    /**
     * Purchase state is not cached; each call asks AppRater, so adsSources, vipLevel and onCreate
     * all see the current value.
     */
    override fun isPlatinum(): Boolean {
        return AppRater.isPurchased(this)
    }

    override fun getMainClass(): Class<out Activity> {
        return ActivityWeatherMain::class.java
    }

    override fun getIntentStationClass(): Class<out Activity> {
        return ActivityIntentStation::class.java
    }

    /**
     * The background comes from ThunderIconListener's code mapping, while the icon methods below
     * use WeatherIconMapper.
     */
    override fun getWeatherBackgroundResourceId(weatherCode: Int): Int {
        return ThunderIconListener.iconForCode(weatherCode)
    }

    override fun getWeatherIconNameFenvaroStd(weatherCode: Int): Int {
        return WeatherIconMapper.getIconResId(weatherCode)
    }

    /**
     * Uses the same mapper and code as the light icon, so both methods return the same resource
     * for a given code.
     */
    override fun getWeatherDarkIconNameFenvaroStd(weatherCode: Int): Int {
        return WeatherIconMapper.getIconResId(weatherCode)
    }

    override fun isAqiNativeAd(): Boolean {
        return false
    }

    /**
     * Returns an empty list for purchased users. Otherwise it returns one AdsModule whose
     * platforms sit at indices 0 to 3, each holding its formats keyed by numeric id.
     */
    override fun adsSources(): List<IAdsSource> {
        val ads = ArrayList<IAdsSource>()
        if (!isPlatinum()) {
            // Each platform holds its ad formats keyed by format id; platforms are keyed by index
            val source: AdsSource = AdsModule()
            val platforms: SparseArray<AdsPlatform> = source.platforms
            val primaryPlatform = PrimaryPlatform()
            val primaryFormats = primaryPlatform.formats
            primaryFormats.put(200, PrimaryAds200())
            primaryFormats.put(201, PrimaryAds201())
            primaryFormats.put(202, PrimaryAds202())
            primaryFormats.put(203, PrimaryAds203())
            primaryFormats.put(204, PrimaryAds204())
            primaryFormats.put(205, PrimaryAds205())
            primaryFormats.put(206, PrimaryAds206())
            platforms.put(0, primaryPlatform)
            val secondaryPlatform = SecondaryPlatform()
            val secondaryAds100 = SecondaryAds100()
            val secondaryFormats = secondaryPlatform.formats
            secondaryFormats.put(100, secondaryAds100)
            secondaryFormats.put(102, SecondaryAds102())
            secondaryFormats.put(103, SecondaryAds103())
            platforms.put(1, secondaryPlatform)
            val tertiaryPlatform = TertiaryPlatform()
            val tertiaryAds301 = TertiaryAds301()
            val tertiaryFormats = tertiaryPlatform.formats
            // The tertiary ids are put in out of order, but SparseArray keeps its keys sorted, so
            // iteration still runs 300, 301, 302, 303 and so on.
            tertiaryFormats.put(301, tertiaryAds301)
            tertiaryFormats.put(302, TertiaryAds302())
            tertiaryFormats.put(309, TertiaryAds309())
            tertiaryFormats.put(303, TertiaryAds303())
            tertiaryFormats.put(300, TertiaryAds300())
            tertiaryFormats.put(304, TertiaryAds304())
            tertiaryFormats.put(308, TertiaryAds308())
            tertiaryFormats.put(305, TertiaryAds305())
            tertiaryFormats.put(306, TertiaryAds306())
            platforms.put(2, tertiaryPlatform)
            val quaternaryPlatform = QuaternaryPlatform()
            val quaternaryAds400 = QuaternaryAds400()
            quaternaryPlatform.formats.put(400, quaternaryAds400)
            platforms.put(3, quaternaryPlatform)
            ads.add(source)
        }
        return ads
    }

    override fun getAppName(): String {
        return getString(R.string.app_name)
    }

    override fun getAppPromotionName(): String {
        return "Weather17"
    }

    /**
     * A purchased user gets 3 and everyone else gets 1; no other value is returned.
     */
    override fun vipLevel(): Int {
        return if (isPlatinum()) 3 else 1
    }

    /**
     * Unlike turn2VipPage, this uses a fixed background and adds FLAG_ACTIVITY_NEW_TASK, because
     * `this` is the Application context rather than an Activity.
     */
    override fun vipPageIntents(): Array<Intent> {
        val intent = Intent(this, QuavitiaVipBillingActivity::class.java)
        intent.putExtra("background_p", R.drawable.bg_daily_tianqi_10_argb8888)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return arrayOf(intent)
    }

    override fun getDefaultDatasource(): Int {
        return 2
    }

    override fun isManuallyInit(): Boolean {
        return false
    }

    override fun store(): Int {
        return 0
    }

    override fun rateParams(): DialogKeyPair<String, String> {
        return DialogKeyPair("weather.forecast.storm.radar.alert", "support@mail.example")
    }

    override fun onCreate() {
        super.onCreate()
        // Registered right after super.onCreate, so the notifier receives weather data updates
        // from app start.
        WeatherDataSource.addListener(WeatherNotifier.instance)
        val appContext = this
        // Mirrors a purchase into two places: "weather_pro_v" in the shared unit preferences and
        // "is_purchased" in AppRater's preferences. This step only ever writes true and clears
        // neither flag when the user is not purchased.
        if (appContext.isPlatinum()) {
            UnitPreferences.putBoolean(PreferenceStore.shared, "weather_pro_v", true)
            // AppRater.prefs may not be set yet this early. It is filled here so the
            // non-null assertion below cannot fail.
            if (AppRater.prefs == null) {
                AppRater.prefs = PreferenceManager.getDefaultSharedPreferences(appContext)
            }
            AppRater.prefs!!.edit().putBoolean("is_purchased", true).apply()
        }

        // Assigned before the read on the next lines, so vipPreferences below is the shared
        // VipPreferences instance.
        VipFlags.vipPreferences = VipPreferences.instance
        Log.i("kwb-vip", "registerListener vip ")
        val vipPreferences = VipFlags.vipPreferences
        val vipListener = VipStateListener()
        val preferenceListener = VipPreferenceListener()
        // SharedPreferences keeps change listeners only through weak references, so this listener
        // needs another reference to keep firing. The registry entry is also keyed by the
        // VipStateListener.
        vipPreferences.sharedPreferences.registerOnSharedPreferenceChangeListener(preferenceListener)
        VipListenerRegistry.listeners.put(vipListener, preferenceListener)

        // Runs DeferredAction on the disk IO executor so its work stays off the main thread during
        // startup.
        AppExecutors.getInstance().diskIO.execute(DeferredAction(appContext, 2))

        val modules = ArrayList<Any>()
        modules.add(AlertModuleOne())
        modules.add(AlertModuleTwo())
        modules.add(AlertModuleThree())
        modules.add(AlertModuleFour())
        modules.add(AlertModuleFive())

        // The delegate, application holder, PrefsHelper and AlertRepositoryHolder are all set up
        // before the five alert modules are registered.
        UnitPreferences.delegate = PreferenceDelegate()
        AppContextHolder.application = this
        PrefsHelper.init(this)
        AlertRepositoryHolder.init(this)
        AlertStore.registerModules(modules)

        // Cleared before the load starts, so readers do not treat the city map as ready while the
        // IO coroutine is still fetching it. GlobalScope ties the coroutine to the process rather
        // than to any screen.
        CityCodeRepository.ready = false
        GlobalScope.launch(Dispatchers.IO) {
            CityCodeRepository.getProvinceNcCodeCityMap(appContext)
        }
    }
}
