/*
 * Binds the header card of the main weather list: a rain trend panel, the alert and daily areas, a
 * tips view, a one-line quick tip and a three-row daily preview. bindViews must run first, because
 * it creates the binding, saves the rain panel's original background and installs the daily
 * adapter and button listener. bind then reads CardData and checks whether rain shows in the first
 * six curve points. From that it restyles the rain panel and sizes the placeholder and item, then
 * picks a quick tip from the first alert rule that fires and fills the daily preview.
 */
package app.weather.holder

import com.fenvaro.weather.R
import density.DensityUtils
import app.alert.AlertRule
import app.alert.FrequentPrecipitationRule
import app.alert.HeatWarningRule
import app.alert.HolidayAlertRule
import app.alert.PrecipitationIntensityRule
import app.alert.RainOrSnowRule
import app.alert.SnowfallRule
import app.alert.TemperatureChangeRule
import app.alert.ThunderstormRule
import app.alert.WindGustRule
import app.aqi.HolderClickListener
import app.weather.adapters.DailyForecastAdapter
import app.tips.TipsItem
import com.fenvaro.weather.base.ApplicationWeatherBase
import com.fenvaro.weather.databinding.LayoutHolderMainHeaderBinding
import com.fenvaro.weather.ui.pager.ActivityWeatherMain
import com.fenvaro.weather.view.widget.view.RainTendencyCurveView
import quicktips.TipsLanguageConfig
import util.ListUtils
import model.WeatherData as CardData
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

class MainHeaderHolder : BaseWeatherHolder {

    companion object {
        private const val TAG = "HolderMainHeader"
    }

    lateinit var binding: LayoutHolderMainHeaderBinding
    lateinit var dailyAdapter: DailyForecastAdapter

    /**
     * Only written and logged in bind's compact-height branch; nothing here reads it back to size
     * views.
     */
    private var headerHeight: Int = 0
    /**
     * Recomputed on every bind; true only when the curve holds a rainy point among its first six.
     */
    private var hasRainTrend: Boolean = false
    /**
     * Saved in bindViews before any bind can swap in a transparent ColorDrawable, so a later bind
     * with rain can put the styled background back.
     */
    private var rainTrendBackground: Drawable? = null

    constructor(itemView: View) : super(itemView, 0)

    override fun bindViews() {
        binding = LayoutHolderMainHeaderBinding.bind(itemView)
        // Must be read before the first bind, since the no-rain branch overwrites this background.
        rainTrendBackground = binding.holderHeaderRainTrendLayout.background
        // When activityRef is null the placeholder keeps its layout height; otherwise it starts at
        // the activity's minHeightRange until bind resizes it.
        activityRef?.run {
            binding.holderHeaderPlaceholder.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                (get() as ActivityWeatherMain).minHeightRange
            )
        }
        // Lets the daily list move with the enclosing RecyclerView instead of handling nested
        // scrolls itself.
        binding.holderDailyRv.isNestedScrollingEnabled = false
        binding.holderDailyRv.layoutManager = LinearLayoutManager(itemView.context)
        dailyAdapter = DailyForecastAdapter().also { binding.holderDailyRv.adapter = it }
        binding.holderDailyShow10DaysBtn.setOnClickListener(HolderClickListener(4, this))
    }

    override fun bind(data: CardData?) {
        // A null argument leaves every view as the previous bind left it.
        if (data == null) return
        cardData = data
        // cardData is already replaced at this point, so returning here leaves the new data stored
        // but the views still showing the old one.
        val weatherData = cardData.weatherData() ?: return
        val locationInfo = weatherData.locationInfo
        weatherData.refresh()
        val rainTrendItems = cardData.rainTrendItems()

        if (!ListUtils.isEmpty(rainTrendItems)) {
            val list = ArrayList(rainTrendItems!!)
            binding.holderHeaderRainTrendView.setNewData(list)
            binding.holderHeaderRainTrendTv.text = binding.holderHeaderRainTrendView.tendencyString
            // Read after setNewData, so both the trend text and these points come from the new
            // list.
            val currentOfTendency = binding.holderHeaderRainTrendView.curveData.points
            var hasFuture = false
            // Only indices 0 to 5 count: points rainy only from index 7 give hasRainTrend false,
            // so the panel collapses even though its text was just set.
            for (i in 0..5) {
                if (i >= currentOfTendency.size) break
                if (RainTendencyCurveView.isRainy(currentOfTendency[i])) {
                    hasFuture = true
                    break
                }
            }
            hasRainTrend = hasFuture
        } else {
            hasRainTrend = false
        }

        // Rain styling: the saved background, 10dp padding on all sides, and 6dp top and 12dp
        // bottom margins.
        if (hasRainTrend) {
            binding.holderHeaderDottedLine.visibility = View.VISIBLE
            binding.holderHeaderRainTrendLayout.background = rainTrendBackground
            val pd = DensityUtils.dpToPx(10f).toInt()
            binding.holderHeaderRainTrendLayout.setPadding(pd, pd, pd, pd)
            val md = DensityUtils.dpToPx(6f).toInt()
            val mlp = binding.holderHeaderRainTrendLayout.layoutParams as ConstraintLayout.LayoutParams
            mlp.setMargins(0, md, 0, md * 2)
            binding.holderHeaderRainTrendLayout.layoutParams = mlp
            binding.holderHeaderRainTrendTv.visibility = View.VISIBLE
            binding.holderHeaderRainTrendView.visibility = View.VISIBLE
        } else {
            // Collapsed styling keeps a 3dp margin on every side but hides the dotted line, text
            // and curve.
            binding.holderHeaderDottedLine.visibility = View.GONE
            binding.holderHeaderRainTrendLayout.background = ColorDrawable(Color.TRANSPARENT)
            binding.holderHeaderRainTrendLayout.setPadding(0, 0, 0, 0)
            val md = DensityUtils.dpToPx(3f).toInt()
            val mlp = binding.holderHeaderRainTrendLayout.layoutParams as ConstraintLayout.LayoutParams
            mlp.setMargins(md, md, md, md)
            binding.holderHeaderRainTrendLayout.layoutParams = mlp
            binding.holderHeaderRainTrendTv.visibility = View.GONE
            binding.holderHeaderRainTrendView.visibility = View.GONE
        }

        val visible = cardData.isVisible()
        // The visibility flag reaches the rain layout only when a trend exists; otherwise the
        // layout keeps whatever visibility it had before, with its children gone.
        if (hasRainTrend) {
            ListUtils.setVisible(binding.holderHeaderRainTrendLayout, visible)
        }
        ListUtils.setVisible(binding.holderHeaderAlertLayout, visible)
        ListUtils.setVisible(binding.holderHeaderDailyV, visible)

        val header = TipsItem()
        binding.comprehensiveTipsView.addItem(header)
        binding.comprehensiveTipsView.bindWeatherData(weatherData, HolderData(this, weatherData))

        // Compact branch: the item wraps its content and the placeholder is minHeightRange plus
        // 130dp for data source type 1, or plus 120dp otherwise. For example, minHeightRange 800
        // at density 3 gives 1190 px for type 1. Unlike bindViews, this path needs activityRef
        // set, since the !! throws otherwise.
        if (hasRainTrend || itemView.context.resources.displayMetrics.heightPixels <= 2500) {
            val minHeightRange = (activityRef!!.get() as ActivityWeatherMain).minHeightRange
            headerHeight = minHeightRange
            headerHeight =
                if (weatherData.dataSources.type == 1) minHeightRange + DensityUtils.dpToPxInt(itemView.context, 130f)
                else minHeightRange + DensityUtils.dpToPxInt(itemView.context, 120f)
            Log.d(TAG, "setWeatherData: $headerHeight")
            itemView.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            binding.holderHeaderPlaceholder.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                headerHeight
            )
        } else {
            // Screens taller than 2500 px with no rain trend fill the parent and use a fixed
            // placeholder of 500 raw pixels, not dp.
            itemView.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT
            )
            binding.holderHeaderPlaceholder.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                500
            )
        }

        val weatherInfo = cardData.weatherData()!!
        // A global flag rewritten on each bind. For example, a default language of "de" sets it
        // true, and "en" sets it false.
        TipsLanguageConfig.needsTranslation =
            !listOf("en", "nl", "sv", "it").contains(Locale.getDefault().language)
        val hourCount = weatherInfo.forecastCount(8)
        val dataSources = weatherInfo.dataSources
        val forecasts = weatherInfo.forecasts
        val quickTipText = run {
            // The quick tip is worked out only when forecastCount(8) is zero; any positive count
            // hides the forecast line.
            if (hourCount > 0) return@run null
            val hourlyItems = forecasts.hourlyItems(48)
            val dailyItems = forecasts.dailyItems(5)
            // Type 1 sources skip the rules and show the first daily description directly.
            if (dataSources.type == 1 && dailyItems.size > 0) {
                return@run dailyItems[0].description
            }
            // The rules run only with at least 24 hourly items; fewer leaves the tip null.
            if (hourlyItems.size >= 24) {
                // Any Throwable from a rule, including the one thrown when timeZone is null, is
                // printed and yields no tip.
                try {
                    val timeZone = weatherInfo.locationInfo.timeZone
                    // The first rule that yields a non-empty text wins
                    listOf<AlertRule>(
                        FrequentPrecipitationRule(),
                        RainOrSnowRule(),
                        SnowfallRule(),
                        PrecipitationIntensityRule(),
                        WindGustRule(),
                        ThunderstormRule(),
                        HeatWarningRule(),
                        TemperatureChangeRule(),
                        HolidayAlertRule()
                    ).forEach { rule ->
                        val tip = rule.evaluate(timeZone!!, hourlyItems, dailyItems)
                        // The list order sets priority: if both RainOrSnowRule and WindGustRule
                        // return text, only the rain text is shown.
                        if (!tip.isNullOrEmpty()) {
                            Log.i("SmartQuickTips", "quickTips = $tip")
                            return@run tip
                        }
                    }
                } catch (th: Throwable) {
                    th.printStackTrace()
                }
            }
            null
        }

        // A null or empty tip hides the whole forecast layout rather than showing a blank line.
        if (!TextUtils.isEmpty(quickTipText)) {
            binding.holderHeaderForecastTv.text = quickTipText
            binding.holderHeaderForecastLayout.visibility = View.VISIBLE
        } else {
            binding.holderHeaderForecastLayout.visibility = View.GONE
        }

        binding.holderDailyShow10DaysBtn.visibility = View.VISIBLE
        // Type 1 always shows the 5-day label. Other types put the real daily count in place of
        // "15": a "15 days" string with 10 items reads "10 days". Every "15" in the string is
        // replaced. If the localized text lacks "15" or there are no daily items, the generic
        // more-days string is used.
        if (dataSources.type == 1) {
            binding.tvMore.setText(R.string.daily_5_days)
        } else {
            val tvMore: TextView = binding.tvMore
            val show15Day = ApplicationWeatherBase.getInstance()
                .getString(R.string.daily_15_days)
            val dailyCount = forecasts.dailyItems().size
            tvMore.text = if (show15Day.contains("15") && dailyCount != 0)
                show15Day.replace("15", dailyCount.toString())
            else
                ApplicationWeatherBase.getInstance().getString(R.string.daily_more_days)
        }

        binding.holderDailyRv.visibility = View.VISIBLE
        val dailyItems = cardData.dailyItems()
        // The preview shows at most the first three entries of cardData.dailyItems(); this may
        // differ from the forecasts list counted for the label.
        if (dailyItems.size > 3) {
            dailyAdapter.setItems(locationInfo, dailyItems.subList(0, 3))
        } else {
            dailyAdapter.setItems(locationInfo, dailyItems)
        }
    }
}
