/*
 * Shows a fixed, ordered list of weather cards in a RecyclerView, where adapter position n always
 * holds the card type stored at cardTypes[n], so item count, view types and positions all come
 * from that one array. onCreateViewHolder inflates one layout and holder per type, and
 * onBindViewHolder feeds the shared weatherInfo object to each holder, adding country checks for
 * the Japan-only cards and VIP or ad-setting checks for ad cards. Partial updates go through
 * refreshType, which turns a card type back into its position and sends a string payload that the
 * three-argument bind reads. Attach, detach and recycle callbacks resume, pause or release holders
 * as they enter and leave the screen.
 */
package app.weather.adapters

import com.fenvaro.weather.R
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.weather.card.AdLoadCallback
import app.weather.card.BaseCardHolder
import app.weather.card.FallbackHolder
import cards.CardViewHelper as CardLoader
import model.WeatherData
import util.DisplayUtils
import app.weather.holder.AdCardHolder
import app.weather.holder.AdHolder
import app.weather.holder.AqiCardHolder
import app.weather.holder.BaseWeatherHolder
import app.weather.holder.DataSourceHolder
import app.weather.holder.EarthquakeHolder
import app.weather.holder.HoroscopeHolder
import app.weather.holder.HourlyForecastHolder
import app.weather.holder.JmaMapHolder
import app.weather.holder.JmaReportHolder
import app.weather.holder.MainBox1Holder
import app.weather.holder.MainBox2Holder
import app.weather.holder.MainBox3Holder
import app.weather.holder.MainBox4Holder
import app.weather.holder.MainHeaderHolder
import app.weather.holder.PlatinumHolder
import app.weather.holder.VolcanoHolder
import app.weather.holder.WidgetHolder
import app.weather.holder.WindyHolder
import ads.UnitPreferences as WeatherPrefs
import app.weather.refresh.WeatherPagerItem
import util.ListUtils
import radar.RadarHolder as WebCards
import com.fenvaro.promotion.ads.helper.AdHelper
import com.fenvaro.weather.base.ApplicationWeatherBase
import com.fenvaro.weather.ui.pager.ActivityWeatherMain
import java.lang.ref.WeakReference

/**
 * Only activityRef is passed on, to the header holder when it is created; both references are weak
 * and nullable, so holders must cope with a missing activity.
 */
class MainCardAdapter(
    private val activityRef: WeakReference<ActivityWeatherMain?>?,
    private val hostRef: WeakReference<WeatherPagerItem?>?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Single data object that every card binds from; assigning it redraws nothing by itself, so
     * cards only see a new value on their next bind or refresh. Several bind branches dereference
     * it with !!, so it must be non-null before those cards bind.
     */
    @JvmField
    var weatherInfo: WeatherData? = null

    companion object {

        /**
         * These values are view type ids, not positions; the position of a type is its index in
         * cardTypes.
         */
        const val TYPE_MAIN_HEADER = 0
        const val TYPE_HOURLY = 2
        const val TYPE_AQI_CARD = 11
        const val TYPE_WINDY = 12
        const val TYPE_VOLCANO = 13
        const val TYPE_JMA_REPORT = 14
        const val TYPE_JMA_MAP = 15
        const val TYPE_EARTHQUAKE = 16
        const val TYPE_DATA_SOURCE = 17
        const val TYPE_WEATHER_WIDGET = 18
        const val TYPE_PLATINUM_WIDGET = 19
        const val TYPE_MAP_CAMERA = 20
        const val TYPE_MAP_AMAPS = 21
        const val TYPE_MAP_AQI = 22
        const val TYPE_MAP_RADAR = 23
        const val TYPE_HOROSCOPE = 24
        const val TYPE_INLINE_AD = 30
        const val TYPE_SECOND_AD = 31

        /**
         * Order here is the on-screen order and the only source of positions: 17 entries, so
         * getItemCount returns 17, and for example position 2 is TYPE_MAP_CAMERA (20) while
         * TYPE_AQI_CARD (11) sits at position 7.
         */
        @JvmField
        val cardTypes = intArrayOf(
            TYPE_MAIN_HEADER,
            TYPE_HOURLY,
            TYPE_MAP_CAMERA,
            TYPE_MAP_AMAPS,
            TYPE_MAP_AQI,
            TYPE_MAP_RADAR,
            TYPE_INLINE_AD,
            TYPE_AQI_CARD,
            TYPE_WINDY,
            TYPE_VOLCANO,
            TYPE_JMA_REPORT,
            TYPE_JMA_MAP,
            TYPE_EARTHQUAKE,
            TYPE_HOROSCOPE,
            TYPE_WEATHER_WIDGET,
            TYPE_SECOND_AD,
            TYPE_DATA_SOURCE
        )

        /**
         * Linear search from the front, so the first match wins; a type not in cardTypes, such as
         * TYPE_PLATINUM_WIDGET (19), falls through to 0 and so points at the header position.
         */
        private fun selectorToIndex(selector: Int): Int {
            for (i in cardTypes.indices) {
                if (selector == cardTypes[i]) {
                    return i
                }
            }
            return 0
        }
    }

    /**
     * Notifies the position of a card type with an optional payload; a non-null string is read by
     * the payload overload of onBindViewHolder, while a null payload reaches it as an empty list
     * and causes a full bind.
     */
    fun refreshType(type: Int, payload: String?) {
        notifyItemChanged(selectorToIndex(type), payload)
    }

    /**
     * Position is used directly as the array index; getItemCount keeps positions within 0..16, so
     * the lookup stays in range.
     */
    override fun getItemViewType(position: Int): Int {
        return cardTypes[position]
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Each branch inflates without attaching to the parent, as RecyclerView attaches item
        // views itself, and returns at once; any type matched by no branch gets the empty fallback
        // layout.
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == TYPE_MAIN_HEADER) {
            val view = inflater.inflate(
                R.layout.layout_holder_main_header,
                parent,
                false
            )
            // activityRef is assigned before initViews runs, so the header holder has it from its
            // first setup step.
            val holder = MainHeaderHolder(view)
            holder.activityRef = activityRef
            holder.initViews();
            return holder
        }

        if (viewType == TYPE_HOURLY) {
            val view = inflater.inflate(
                R.layout.layout_holder_main_hourly,
                parent,
                false
            )
            val holder = HourlyForecastHolder(view)
            return holder;
        }

        if (viewType == TYPE_MAP_CAMERA) {
            val view = inflater.inflate(R.layout.layout_holder_main_box_1, parent, false)
            return MainBox1Holder(view)
        }

        if (viewType == TYPE_MAP_AMAPS) {
            val view = inflater.inflate(R.layout.layout_holder_main_box_2, parent, false)
            return MainBox2Holder(view)
        }

        if (viewType == TYPE_MAP_AQI) {
            val view = inflater.inflate(R.layout.layout_holder_main_box_3, parent, false)
            return MainBox3Holder(view)
        }

        if (viewType == TYPE_MAP_RADAR) {
            val view = inflater.inflate(R.layout.layout_holder_main_box_4, parent, false)
            return MainBox4Holder(view)
        }

        // Both ad types inflate the same layout into the same AdHolder class, so binding and
        // recycling treat the inline and second ad cards identically.
        if (viewType == TYPE_INLINE_AD) {
            val view = inflater.inflate(R.layout.base_layout_main_holder_ad, parent, false)
            return AdHolder(view)
        }


        if (viewType == TYPE_SECOND_AD) {
            val view = inflater.inflate(R.layout.base_layout_main_holder_ad, parent, false)
            return AdHolder(view)
        }

        if (viewType == TYPE_AQI_CARD) {
            val view = inflater.inflate(
                R.layout.layout_holder_main_aqi,
                parent,
                false
            )
            // AqiCardHolder gets initViews called at creation, like the header, so its views are
            // prepared before the first bind.
            val holder = AqiCardHolder(view)
            holder.initViews();
            return holder;
        }


        if (viewType == TYPE_WINDY) {
            val view = inflater.inflate(
                R.layout.base_layout_main_holder_windy,
                parent,
                false
            )
            return WindyHolder(view)
        }

        if (viewType == TYPE_VOLCANO) {
            val view = inflater.inflate(
                R.layout.base_layout_main_holder_volcano,
                parent,
                false
            )
            return VolcanoHolder(view)
        }

        if (viewType == TYPE_JMA_REPORT) {
            val view = inflater.inflate(
                R.layout.base_layout_main_holder_jma_report,
                parent,
                false
            )
            return JmaReportHolder(view)
        }

        if (viewType == TYPE_JMA_MAP) {
            val view = inflater.inflate(
                R.layout.base_layout_main_holder_jma_map,
                parent,
                false
            )
            return JmaMapHolder(view)
        }

        if (viewType == TYPE_EARTHQUAKE) {
            val view = inflater.inflate(
                R.layout.base_layout_main_holder_earth_quake,
                parent,
                false
            )
            // A new earthquake holder starts not running; running becomes true only in
            // onViewAttachedToWindow and false again in onViewDetachedFromWindow.
            val holder = EarthquakeHolder(view)
            holder.running = false;
            return holder
        }

        if (viewType == TYPE_HOROSCOPE) {
            val view = inflater.inflate(
                R.layout.layout_holder_main_horoscope,
                parent,
                false
            )
            return HoroscopeHolder(view)
        }

        if (viewType == TYPE_WEATHER_WIDGET) {
            val view = inflater.inflate(
                R.layout.layout_holder_main_widgets,
                parent,
                false
            )
            return WidgetHolder(view)
        }


        if (viewType == TYPE_PLATINUM_WIDGET) {
            val view = inflater.inflate(
                R.layout.layout_holder_main_platinum,
                parent,
                false
            )
            return PlatinumHolder(view)
        }

        if (viewType == TYPE_DATA_SOURCE) {
            val view = inflater.inflate(
                R.layout.base_layout_main_holder_data_source,
                parent,
                false
            )
            return DataSourceHolder(view)
        }

        // Fallback for any view type without its own branch, so creation never fails on an
        // unexpected id.
        val view = inflater.inflate(
            R.layout.layout_holder_main_empty,
            parent,
            false
        )
        return FallbackHolder(view)
    }

    override fun getItemCount(): Int {
        return cardTypes.size
    }

    /**
     * Dispatches on the holder's class, and every branch returns, so the first matching is-check
     * decides the whole bind; moving a branch below a broader one, such as BaseWeatherHolder,
     * would send that holder to the wrong code.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MainHeaderHolder) {
            holder.bind(weatherInfo)
            return
        }

        if (holder is HourlyForecastHolder) {
            holder.bind(weatherInfo)
            return
        }

        if (holder is AqiCardHolder) {
            holder.bind(weatherInfo)
            return
        }

        // 仅日本城市显示该广告卡片
        if (holder is AdCardHolder) {
            // Does nothing without data or weather; otherwise, for non-VIP users and a visible
            // card, it hides the card outside Japan and applies the four values from adPadding()
            // inside Japan. The country code compares ignoring case, so "jp" also counts.
            val data = weatherInfo
            if (data != null) {
                holder.boundData = data
                val weather = data.weatherData()
                if (weather != null) {
                    holder.isJapan = "JP".equals(weather.cityInfo.countryCode, ignoreCase = true)
                    if (!WeatherPrefs.isVip() && holder.cardVisible) {
                        if (!holder.isJapan) {
                            holder.hideCard(holder.binding.holderAd)
                        } else {
                            holder.adPadding()
                            BaseCardHolder.setViewPadding(
                                holder.binding.holderAd,
                                holder.adPadding()[0],
                                holder.adPadding()[1],
                                holder.adPadding()[2],
                                holder.adPadding()[3]
                            )
                        }
                    }
                }
            }
            return
        }

        // 地震卡片
        if (holder is EarthquakeHolder) {
            // A different bound data id clears loaded. The card reloads only when it has loaded
            // before, lastCityId is not -1, and the city changed; for example lastCityId 5, loaded
            // true and new city 7 calls load(7) and stores 7. With no weather, cityId is -1.
            val data = weatherInfo
            val previous = holder.boundData
            if (previous != null && data != null && previous.id != data.id) {
                holder.loaded = false
            }
            holder.boundData = data
            val weather = data?.weatherData()
            val cityId = if (weather != null) weather.cityInfo.cityId else -1
            val lastCityId = holder.lastCityId
            // 已加载过且城市改变时重新加载
            if (lastCityId != -1 && holder.loaded && lastCityId != cityId) {
                WebCards.earthquake.load(cityId, holder.binding.earthQuakeLayout)
                holder.lastCityId = cityId
            }
            // Reached even when data was null above, so a null weatherInfo throws here.
            ListUtils.setCardStyle(holder.binding.holderEarthQuake, data!!.isCardStyle())
            return
        }

        // Windy卡片
        if (holder is WindyHolder) {
            // Loads the windy view for the current city on every bind that has weather, with no
            // check that the city changed.
            val data = weatherInfo
            Log.d("BaseHolderMainWindy", "setWeatherData: ")
            if (data != null) {
                val weather = data.weatherData()
                if (weather != null) {
                    holder.boundData = data
                    val cityInfo = weather.cityInfo
                    val loader = WebCards.windy
                    val windyLayout = holder.binding.windyLayout
                    loader.load(cityInfo.cityId, windyLayout)
                }
            }
            // Runs after the null check above, so a null weatherInfo throws at this dereference.
            ListUtils.setCardStyle(holder.binding.holderWindy, data!!.isCardStyle())
            return
        }

        if (holder is DataSourceHolder) {
            BaseCardHolder.setViewPadding(
                holder.binding.holderDataSourceLayout,
                0,
                DisplayUtils.dpToPx(10.0f).toInt(),
                0,
                DisplayUtils.dpToPx(10.0f).toInt()
            )
            return
        }

        // 火山卡片
        if (holder is VolcanoHolder) {
            // Outside Japan the card is flagged invisible and hidden; in Japan it loads the
            // volcano view for the city, styles it and hides the progress bar at once.
            val data = weatherInfo
            if (data != null) {
                val weather = data.weatherData()
                if (weather != null) {
                    holder.boundData = data
                    if (!"JP".equals(weather.cityInfo.countryCode, ignoreCase = true)) {
                        holder.cardVisible = false
                        holder.hideCard(holder.binding.holderVolcanoCard)
                    } else {
                        holder.cardVisible = true
                        val cityId = weather.cityInfo.cityId
                        WebCards.volcano.load(cityId, holder.binding.volcanoLayout)
                        CardLoader.applyStyle(holder.binding.volcanoLayout, Color.parseColor("#C3FFFFFF"))
                        holder.binding.volcanoPb.visibility = View.GONE
                    }
                }
            }
            ListUtils.setCardStyle(holder.binding.holderVolcano, data!!.isCardStyle())
            return
        }

        // 气象厅天气报卡片
        if (holder is JmaReportHolder) {
            // Same pattern as the volcano card: hidden outside Japan, loaded and styled with its
            // progress bar gone inside Japan.
            val data = weatherInfo
            if (data != null) {
                val weather = data.weatherData()
                if (weather != null) {
                    holder.boundData = data
                    if (!"JP".equals(weather.cityInfo.countryCode, ignoreCase = true)) {
                        holder.cardVisible = false
                        holder.hideCard(holder.binding.holderJmaCard)
                    } else {
                        holder.cardVisible = true
                        val cityId = weather.cityInfo.cityId
                        WebCards.jmaReport.load(cityId, holder.binding.jmaLayout)
                        CardLoader.applyStyle(holder.binding.jmaLayout, Color.parseColor("#C3FFFFFF"))
                        holder.binding.jmaPb.visibility = View.GONE
                    }
                }
            }
            ListUtils.setCardStyle(holder.binding.holderVolcano, data!!.isCardStyle())
            return
        }

        // 气象厅地图卡片
        if (holder is JmaMapHolder) {
            // Same Japan-only pattern as the two cards above, with the map layout and a different
            // style argument.
            val data = weatherInfo
            if (data != null) {
                val weather = data.weatherData()
                if (weather != null) {
                    holder.boundData = data
                    if (!"JP".equals(weather.cityInfo.countryCode, ignoreCase = true)) {
                        holder.cardVisible = false
                        holder.hideCard(holder.binding.holderJmaMapCard)
                    } else {
                        holder.cardVisible = true
                        val cityId = weather.cityInfo.cityId
                        WebCards.jmaMap.load(cityId, holder.binding.jmaMapLayout)
                        CardLoader.applyStyle(holder.binding.jmaMapLayout, -1)
                        holder.binding.jmaMapPb.visibility = View.GONE
                    }
                }
            }
            ListUtils.setCardStyle(holder.binding.holderVolcano, data!!.isCardStyle())
            return
        }

        // WidgetHolder is checked before BaseWeatherHolder, so it keeps its own branch whatever
        // its type hierarchy.
        if (holder is WidgetHolder) {
            holder.bind(weatherInfo)
            return
        }

        // Generic bind for any remaining holder deriving from BaseWeatherHolder.
        if (holder is BaseWeatherHolder) {
            holder.bind(weatherInfo)
            return
        }

        // VIP隐藏广告，否则加载或刷新广告
        if (holder is AdHolder) {
            // VIP users get the card hidden. Otherwise, when ads are not disabled and the holder
            // allows ads, an already filled ad layout is refreshed in place, and an empty one
            // starts a load over all ad sources; an empty source list skips loading. The 309
            // passed to loadAd matches the id given to releaseAd in onViewRecycled.
            val data = weatherInfo
            if (data != null) {
                holder.boundData = data
                if (data.weatherData() != null) {
                    if (WeatherPrefs.isVip()) {
                        holder.hideCard(holder.binding.holderAd)
                    } else if (!WeatherPrefs.isVip() && !WeatherPrefs.isAdsDisabled() && holder.adEnabled) {
                        if (holder.binding.itemAdLayout.childCount > 0) {
                            holder.refreshAdView()
                        } else {
                            val adHelper = AdHelper.getInstance(ApplicationWeatherBase.getInstance())
                            val context = holder.itemView.context
                            val itemAdLayout = holder.binding.itemAdLayout
                            val callback = AdLoadCallback(holder)
                            val adSources = adHelper.adSources
                            if (!adSources.isEmpty()) {
                                adHelper.loadAd(context, adSources.listIterator(), itemAdLayout, 309, 0, 0, callback)
                            }
                        }
                    }
                }
            }
            return
        }

        // Only applies the card style, and throws if weatherInfo is null.
        if (holder is HoroscopeHolder) {
            ListUtils.setCardStyle(holder.binding.root, weatherInfo!!.isCardStyle())
            return
        }
    }


    /**
     * Only the first payload is examined. An empty list goes to super, which falls back to the
     * full two-argument bind; an unrecognised string does the same.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        if (ListUtils.isEmptyList(payloads)) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // A matching payload on a holder of another class does nothing at all, with no full
            // bind as a fallback.
            if (AdCardHolder::class.java.getSimpleName() == payloads.get(0)) {
                if (holder is AdCardHolder) {
                    val adHelper = AdHelper.getInstance(ApplicationWeatherBase.getInstance())
                    // Releases the ad in the card's layout under id 302.
                    adHelper.releaseAd(302, holder.binding.itemAdLayout)
                }
            } else if ("REFRESH_HEADER_AQI" == payloads.get(0)) {
                if (holder is MainHeaderHolder) {
                    // Refreshes the AQI of the data the header holder already has, not of
                    // weatherInfo, and skips when either is missing.
                    if (holder.cardData != null && holder.cardData?.weatherData() != null) {
                        holder.cardData?.weatherData()?.refreshAqi()
                    }
                }
            } else if ("REFRESH_EARTH_QUAKE" == payloads.get(0)) {
                if (holder is EarthquakeHolder) {
                    // Resumes the earthquake card without rebinding it.
                    holder.resume()
                }
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }


    /**
     * Resumes every BaseCardHolder coming on screen, except that the earthquake card is marked
     * running and resumed only when weatherInfo is the current location, compared by id.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is BaseCardHolder<*>) {
            if (holder is EarthquakeHolder) {
                holder.running = true

                if (weatherInfo != null) {
                    if (weatherInfo!!.id == WeatherPrefs.getCurrentLocationId()) {
                        holder.resume()
                    }
                }
            } else {
                holder.resume()
            }
        }
    }

    /**
     * Pauses every BaseCardHolder leaving the screen; the earthquake card's running flag is
     * cleared before its pause.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is BaseCardHolder<*>) {
            if (holder is EarthquakeHolder) {
                holder.running = false
            }
            holder.pause()
        }
    }

    /**
     * Recycled ad holders release their ad under id 309, the same id used when loading it in
     * onBindViewHolder.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        Log.i("kwb-downtime", "onViewRecycled = $holder")

        if (holder is AdHolder) {
            val adHelper = AdHelper.getInstance(ApplicationWeatherBase.getInstance())
            adHelper.releaseAd(309, holder.binding.itemAdLayout)
        }
    }


}
