/*
 * Keeps a list of tip entries for one location and hands it to subclasses through fillTips, then
 * drives a repeating refresh tick when there is more than one entry. bindWeatherData attaches an
 * observer to a per-city alert LiveData kept in AlertRepositoryHolder. updateWeatherTips tracks
 * the summary signature and the next moon time. A change in any of them calls rebuildTips, which
 * merges alerts (type 1), the summary (type 2), the moon time (type 3) and the custom pairs. Touch
 * events pause the tick loop and resume it, and the loop runs only while the lifecycle owner is
 * resumed.
 */
package app.tips

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import alertdata.AlertRepositoryHolder
import app.holiday.HolidayData
import alertmodel.AlertItem
import prefs.PrefsHelper
import com.quavitia.weather.smart.view.tips.ComprehensiveTipsHorizonalView
import fenvaro.lib.weather.weather_data.WeatherData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseTipsView constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    var mWeatherData: WeatherData? = null
    private var enabled: Boolean = true          // 方法名：setEnableOfFunction
    var comTipsInterface: BaseTip? = null
    var alertInfoCount: Int = 3
    private var lifecycleOwner: LifecycleOwner? = null

    // 天气预警 LiveData
    private var sharedLiveData: MutableLiveData<AlertItem>? = null
    private val observer = TipsObserver(this)

    /**
     * The last summary string from summaryOf. A null value means no summary entry is shown.
     */
    private var lastSignature: String? = null
    /**
     * The end-of-day timestamp of the upcoming moon date, set only while it falls within two days.
     */
    private var nextMoonTime: Long? = null
    /**
     * Extra entries keyed by slot. A null value keeps the key but adds nothing to the list.
     */
    var customLoadDataPairList: HashMap<Int, Pair<Any, Int>?> = HashMap()
    private val tipItems: ArrayList<AlertItem> = ArrayList()

    private var loadJob: Job? = null
    private var needsScroll = false


    fun setEnableOfFunction(enabled: Boolean) {
        this.enabled = enabled
    }

    fun bindWeatherData(data: WeatherData) {
        // When disabled, the loop and the observer are dropped, but the current entries stay as
        // they are.
        if (!enabled) {
            loadJob?.cancel()
            sharedLiveData?.removeObserver(observer)
            return
        }

        val hasAlerts = data.forecastCount(8) > 0

        // When forecastCount(8) is above zero, alerts are not observed. A rebuild runs only if a
        // summary or an alert was present, which avoids a rebuild on every bind.
        if (hasAlerts) {
            sharedLiveData?.removeObserver(observer)
            if (lastSignature != null || tipItems.isNotEmpty()) {
                lastSignature = null
                tipItems.clear()
                rebuildTips()
            }
            return
        }

        val owner = findLifecycleOwner()
        // The old observer is detached first, so a city change never leaves the view listening to
        // two LiveData objects.
        sharedLiveData?.removeObserver(observer)
        // getOrPut creates the shared LiveData the first time a city id is seen. Later binds and
        // other views reuse it.
        val liveData = AlertRepositoryHolder.liveDataMap.getOrPut(data.location.cityId) { MutableLiveData() }
        sharedLiveData = liveData
        liveData.observe(owner, observer)

        updateWeatherTips(data)
    }

    /** 更新综合摘要与月相提示，有变化时重建列表 */
    open fun updateWeatherTips(data: WeatherData) {
        var needRebuild = false

        if (comTipsInterface != null) {
            val forecasts = data.forecasts
            // If summaryOf throws, the signature becomes null, which removes an earlier summary
            // entry on rebuild.
            val sig = try {
                ComprehensiveTipsHorizonalView.summaryOf(data)
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            if (lastSignature != sig) {
                lastSignature = sig
                needRebuild = true
            }
        }

        if (comTipsInterface != null && PrefsHelper.getBoolean("setting_moon")) {
            val format = HolidayData.dateFormat
            // The dates are parsed in the location's time zone, so "end of day" is local to the
            // city.
            format.timeZone = data.location.timeZone
            val now = System.currentTimeMillis()
            var nt: Long? = null
            // Takes the first listed date whose last second is still in the future. For example, a
            // date at midnight T gives T + 86,399,000 ms.
            for (day in HolidayData.dates) {
                val date = format.parse(day)
                // 取该日结束前一秒
                if (date != null && now < date.time + 86400000L - 1000) {
                    nt = date.time + 86400000L - 1000
                    break
                }
                if ((date?.time ?: 0L) > now) break
            }
            val remaining = if (nt != null) nt - System.currentTimeMillis() else 0L
            // The moon entry is shown only if that moment lies within 172,800,000 ms (two days).
            // So 30 hours ahead is shown, while 3 days ahead gives null.
            val shown = if (remaining > 0 && remaining < 2 * 86400000L) nt else null
            if (nextMoonTime != shown) {
                nextMoonTime = shown
                needRebuild = true
            }
        } else if (nextMoonTime != null) {
            nextMoonTime = null
            needRebuild = true
        }

        if (needRebuild) rebuildTips()
    }

    fun findLifecycleOwner(): LifecycleOwner {
        // The owner is cached after the first lookup, which walks up the parent views. If no owner
        // is found, context must be a FragmentActivity, or the cast throws.
        return lifecycleOwner ?: run {
            val fromView = generateSequence<View>(this) { it.parent as? View }
                .mapNotNull { it.findViewTreeLifecycleOwner() }
                .firstOrNull()
            (fromView ?: context as FragmentActivity).also { lifecycleOwner = it }
        }
    }

    /**
     * Rebinds the stored data on every attach, so an observer removed on detach is restored.
     */
    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mWeatherData?.let { bindWeatherData(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        sharedLiveData?.removeObserver(observer)
        loadJob?.cancel()
    }


    /**
     * Entries are built in a fixed order: alerts, moon, summary, then custom pairs, before the
     * subclass fills its view.
     */
    fun rebuildTips() {
        val list = arrayListOf<Pair<Any, Int>>()
        tipItems.forEach { list.add(Pair(it, 1)) }
        nextMoonTime?.let { list.add(Pair(it, 3)) }
        lastSignature?.let { list.add(Pair(it, 2)) }
        customLoadDataPairList.values.forEach { it?.let { p -> list.add(p) } }
        mWeatherData?.let { fillTips(it, list) }
        needsScroll = list.size > 1
        scheduleScrollLoop()
        Log.i("kwb-tips", "loading scroll ")
    }

    fun scheduleScrollLoop() {
        // Cancelling first keeps at most one loop job alive.
        loadJob?.cancel()
        if (!needsScroll) return
        // The block runs on Dispatchers.Default, so onRefreshTick is called off the main thread.
        // repeatOnLifecycle restarts the count at each resume, and each run gives 101 ticks five
        // seconds apart.
        loadJob = findLifecycleOwner().lifecycleScope.launch(Dispatchers.Default) {
            findLifecycleOwner().lifecycle.let { lifecycle ->
                lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    try {
                        var index = 0
                        while (true) {
                            delay(5000)
                            index++
                            onRefreshTick()
                            if (index > 100) break
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    abstract fun onRefreshTick()

    abstract fun onTouchDown()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // 子类必须实现
    abstract fun fillTips(weatherData: WeatherData, items: ArrayList<Pair<Any, Int>>)

    final override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // ACTION_DOWN stops the auto ticks and UP or CANCEL restarts them. The event is still
        // passed on in every case.
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                loadJob?.cancel()
                onTouchDown()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> scheduleScrollLoop()
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Each emitted alert replaces the alert entries, so only the latest value is shown.
     */
    class TipsObserver(val baseTipsView: BaseTipsView) : Observer<AlertItem> {
        override fun onChanged(value: AlertItem) {
            baseTipsView.tipItems.clear()
            baseTipsView.tipItems.add(value)
            baseTipsView.rebuildTips()
        }

    }
}
