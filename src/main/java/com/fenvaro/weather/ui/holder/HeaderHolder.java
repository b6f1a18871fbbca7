/*
 * Binds the home header: current temperature and description from the first hourly entry, today's
 * high and low plus the next two days from the daily list, the first headline, an air-quality
 * badge and up to three protection hints driven by user settings. bindData is the entry point; it
 * calls updateProtectionIcons and then loadAqi, whose callback may arrive after the holder has
 * moved to another city. The AQI, coat, umbrella, sunscreen and current-weather taps share one
 * lastClickTime, so a tap on any of them blocks the others for 500 ms.
 */
package com.fenvaro.weather.ui.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.util.Pair;

import atreides.app.weather.base.entities.CityEntity;
import atreides.app.weather.base.entities.DailyWeatherEntity;
import atreides.app.weather.base.entities.DailyWeatherHeadLineEntity;
import atreides.app.weather.base.entities.HourlyWeatherEntity;

import com.fenvaro.air.db.entity.LocationFeed;
import com.fenvaro.weather.ui.activity.AqiActivity;
import com.fenvaro.weather.ui.activity.CurrentActivity;
import com.fenvaro.weather.ui.activity.ActivityWeatherDaily;
import com.fenvaro.weather.ui.activity.ReadyDetailActivity;

import lib.weather.air.callback.AirQualityCallback;
import lib.weather.air.client.AirQualityClient;
import lib.shared.air.util.AdUtils;
import lib.weather.main.event.PageTracker;
import lib.weather.app.utils.NavigationUtils;
import icons.WeatherIconMapper;
import lib.shared.weather.base.model.WeatherData;
import common.DateFormats;
import lib.weather.base.core.utils.NetworkUtils;
import lib.weather.base.core.utils.SettingsUtils;
import lib.weather.base.core.utils.WeatherFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import weather.forecast.channel.R;

public class HeaderHolder extends BaseHolder {

    public TextView tempView;
    public TextView maxTempView;
    public TextView minTempView;
    public TextView descView;
    public TextView forecastView;

    public TextView windView;
    public TextView tomorrowWeekView;
    public TextView dayAfterWeekView;

    public TextView tomorrowRainView;
    public TextView dayAfterRainView;

    public TextView tomorrowLowView;
    public TextView tomorrowHighView;
    public TextView dayAfterLowView;
    public TextView dayAfterHighView;

    public AppCompatImageView tomorrowIconView;
    public AppCompatImageView dayAfterIconView;

    public TextView aqiValueView;
    public AppCompatImageView aqiIconView;
    public View aqiLayout;

    public AppCompatImageView sunscreenButton;
    public AppCompatImageView umbrellaButton;
    public AppCompatImageView coatButton;

    /**
     * Daily indexes of the next two days, passed to ActivityWeatherDaily as the start position;
     * they stay -1 until a bind sees at least three daily entries, and keep old values if a later
     * bind has fewer.
     */
    public int tomorrowCode = -1;
    public int dayAfterCode = -1;
    /**
     * Time of the last accepted tap, shared by five handlers to ignore taps less than 500 ms
     * apart.
     */
    public long lastClickTime = 0L;

    public HeaderHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initViews(View itemView) {
        ViewGroup rootHeaderLayout = itemView.findViewById(R.id.holder_header);
        // Each of these five layouts needs a LayoutTransition from its XML, since
        // getLayoutTransition() would otherwise return null here; with parent-hierarchy animation
        // off, changes inside them do not animate their ancestors.
        rootHeaderLayout.getLayoutTransition().setAnimateParentHierarchy(false);

        ViewGroup homeTopLayout = itemView.findViewById(R.id.header_bottom_view);
        homeTopLayout.getLayoutTransition().setAnimateParentHierarchy(false);

        ViewGroup tempsLayout = itemView.findViewById(R.id.view_home_top_temps);
        tempsLayout.getLayoutTransition().setAnimateParentHierarchy(false);

        ViewGroup dailyNextLayout = itemView.findViewById(R.id.view_daily_next);
        dailyNextLayout.getLayoutTransition().setAnimateParentHierarchy(false);

        ViewGroup dailyNextNextLayout = itemView.findViewById(R.id.view_daily_next_next);
        dailyNextNextLayout.getLayoutTransition().setAnimateParentHierarchy(false);

        this.aqiLayout = itemView.findViewById(R.id.view_home_top_air_quality);
        this.aqiValueView = itemView.findViewById(R.id.tv_home_aqi_value);
        this.aqiIconView = itemView.findViewById(R.id.iv_air_quality);

        this.windView = itemView.findViewById(R.id.tv_wind);
        this.tomorrowWeekView = itemView.findViewById(R.id.tv_daily_next_week);
        this.dayAfterWeekView = itemView.findViewById(R.id.tv_daily_next_next_week);

        this.tomorrowHighView = itemView.findViewById(R.id.tv_daily_next_high_temp);
        this.dayAfterHighView = itemView.findViewById(R.id.tv_daily_next_next_high_temp);
        this.tomorrowLowView = itemView.findViewById(R.id.tv_daily_next_low_temp);
        this.dayAfterLowView = itemView.findViewById(R.id.tv_daily_next_next_low_temp);

        this.tomorrowRainView = itemView.findViewById(R.id.tv_next_pro_rain);
        this.dayAfterRainView = itemView.findViewById(R.id.tv_next_next_pro_rain);

        this.tomorrowIconView = itemView.findViewById(R.id.iv_daily_next);
        this.dayAfterIconView = itemView.findViewById(R.id.iv_daily_next_next);

        this.tempView = itemView.findViewById(R.id.tv_home_top_temp);
        this.maxTempView = itemView.findViewById(R.id.tv_home_top_max_tamp);
        this.minTempView = itemView.findViewById(R.id.tv_home_top_min_tamp);
        this.descView = itemView.findViewById(R.id.tv_home_top_desc);
        this.forecastView = itemView.findViewById(R.id.tv_home_top_forecast);
        this.sunscreenButton = itemView.findViewById(R.id.btn_home_top_sunscreen);
        this.umbrellaButton = itemView.findViewById(R.id.btn_home_top_umbrella);
        this.coatButton = itemView.findViewById(R.id.btn_home_top_coat);

        // The empty header area only records a tracking event and opens nothing.
        itemView.findViewById(R.id.header_view_empty).setOnClickListener(v -> PageTracker.trackHeaderClick());
        homeTopLayout.setOnClickListener(v -> onCurrentClick(itemView, v));
        ViewGroup bottomAdLayout = itemView.findViewById(R.id.layout_ad_bottom);
        loadBannerAd(bottomAdLayout);
        // Must run after the lookups above, because it attaches listeners to aqiLayout and the
        // three protection buttons assigned there.
        bindClickListeners();
        dailyNextLayout.setOnClickListener(v -> onTomorrowClick(itemView, v));
        dailyNextNextLayout.setOnClickListener(v -> onDayAfterClick(itemView, v));
    }

    public final void bindClickListeners() {
        this.aqiLayout.setOnClickListener(view -> this.onAqiClick(view));
        this.coatButton.setOnClickListener(view -> this.onCoatClick(view));
        this.umbrellaButton.setOnClickListener(view -> this.onUmbrellaClick(view));
        this.sunscreenButton.setOnClickListener(view -> this.onSunscreenClick(view));
    }

    /**
     * Decides which of three hints to show and packs them into the button slots. Umbrella compares
     * today's day and night precipitation probabilities with one threshold, sunscreen scans hours
     * before today's sunset for a UV index at or above its threshold, and coat compares the first
     * filtered hour's temperature with the coat setting. Returns without touching the buttons when
     * the filtered list is empty or dailyData is null, so the previous icons stay.
     */
    public final void updateProtectionIcons(List<HourlyWeatherEntity> hourlyData, DailyWeatherEntity dailyData) {
        List<HourlyWeatherEntity> hourlyList = WeatherFormatter.filterHourlyFromNow(hourlyData);
        if (NetworkUtils.isEmpty(hourlyList)) return;
        HourlyWeatherEntity currentHourly = hourlyList.get(0);
        if (currentHourly == null || dailyData == null) return;

        boolean needsSunscreen = false;
        boolean needsCoat = false;
        boolean needsUmbrella = false;

        if (SettingsUtils.isUmbrellaEnabled()) {
            boolean rainyEnabled = SettingsUtils.isUmbrellaDayEnabled();
            int rainThreshold = SettingsUtils.getUmbrellaThreshold();
            double dayRainProbability = dailyData.getDayPrecipitationProbability();
            double nightRainProbability = dailyData.getNightPrecipitationProbability();
            // Three independent settings, and any one that passes sets the flag. Example with
            // threshold 60, day 70 and night 40: the day setting alone triggers it, while the
            // all-day setting alone does not because night is below 60.
            if (rainyEnabled && dayRainProbability >= rainThreshold) needsUmbrella = true;
            if (SettingsUtils.isUmbrellaNightEnabled() && nightRainProbability >= rainThreshold) needsUmbrella = true;
            if (SettingsUtils.isUmbrellaAllDayEnabled() && nightRainProbability >= rainThreshold
                    && dayRainProbability >= rainThreshold) {
                needsUmbrella = true;
            }
        }

        // 日落前任一小时紫外线达到阈值即提示防晒
        label:
        if (SettingsUtils.isSunscreenEnabled()) {
            int uvThreshold = SettingsUtils.getUvThreshold();
            for (HourlyWeatherEntity item : hourlyList) {
                // The first hour at or after today's sunset leaves the labelled block, so later
                // hours are never checked; an hour before sunset with UV 5 against a threshold of
                // 5 sets the flag, since the test is >=.
                if (item.getTimeMillis() < dailyData.getSunsetTime()) {
                    if (item.getUvIndex() >= uvThreshold) {
                        needsSunscreen = true;
                    }
                } else {
                    break label;
                }
            }
        }

        if (SettingsUtils.isCoatEnabled()) {
            int feelsLike = SettingsUtils.getCoatTemperature();
            // Unit setting 0 uses the stored temperature truncated toward zero; any other unit
            // goes through WeatherFormatter.convertTemperature first. Example with unit 0: setting
            // 10 and stored 10.8 give 10, and 10 <= 10 shows the coat.
            int tempValue = SettingsUtils.getTemperatureUnit() == 0 ? (int) currentHourly.getTemperature()
                    : WeatherFormatter.convertTemperature(currentHourly.getTemperature());
            if (tempValue <= feelsLike) {
                needsCoat = true;
            }
        }

        // Icons go into slots rather than fixed buttons: with three needs each button shows its
        // own icon; with two, the sunscreen and umbrella slots carry them in the order sunscreen,
        // umbrella, coat and the coat slot hides; with one, only the umbrella slot shows. Hidden
        // slots use INVISIBLE, so they keep their layout space.
        if (needsSunscreen && needsCoat && needsUmbrella) {
            this.sunscreenButton.setImageResource(R.mipmap.ic_sunscrens);
            this.umbrellaButton.setImageResource(R.mipmap.ic_home_umbrella);
            this.coatButton.setImageResource(R.mipmap.ic_home_coat);
            this.sunscreenButton.setVisibility(View.VISIBLE);
            this.umbrellaButton.setVisibility(View.VISIBLE);
            this.coatButton.setVisibility(View.VISIBLE);
        } else if (needsSunscreen && needsUmbrella) {
            this.sunscreenButton.setImageResource(R.mipmap.ic_sunscrens);
            this.umbrellaButton.setImageResource(R.mipmap.ic_home_umbrella);
            this.sunscreenButton.setVisibility(View.VISIBLE);
            this.umbrellaButton.setVisibility(View.VISIBLE);
            this.coatButton.setVisibility(View.INVISIBLE);
        } else if (needsSunscreen && needsCoat) {
            this.sunscreenButton.setImageResource(R.mipmap.ic_sunscrens);
            this.umbrellaButton.setImageResource(R.mipmap.ic_home_coat);
            this.sunscreenButton.setVisibility(View.VISIBLE);
            this.umbrellaButton.setVisibility(View.VISIBLE);
            this.coatButton.setVisibility(View.INVISIBLE);
        } else if (needsUmbrella && needsCoat) {
            // Listeners stay on the slot views, so a tap here reaches onSunscreenClick while the
            // slot shows the umbrella; all three handlers open ReadyDetailActivity with the tapped
            // button as the shared element.
            this.sunscreenButton.setImageResource(R.mipmap.ic_home_umbrella);
            this.umbrellaButton.setImageResource(R.mipmap.ic_home_coat);
            this.sunscreenButton.setVisibility(View.VISIBLE);
            this.umbrellaButton.setVisibility(View.VISIBLE);
            this.coatButton.setVisibility(View.INVISIBLE);
        } else if (needsSunscreen) {
            this.umbrellaButton.setImageResource(R.mipmap.ic_sunscrens);
            this.umbrellaButton.setVisibility(View.VISIBLE);
            this.sunscreenButton.setVisibility(View.INVISIBLE);
            this.coatButton.setVisibility(View.INVISIBLE);
        } else if (needsUmbrella) {
            this.umbrellaButton.setImageResource(R.mipmap.ic_home_umbrella);
            this.umbrellaButton.setVisibility(View.VISIBLE);
            this.sunscreenButton.setVisibility(View.INVISIBLE);
            this.coatButton.setVisibility(View.INVISIBLE);
        } else if (needsCoat) {
            this.umbrellaButton.setImageResource(R.mipmap.ic_home_coat);
            this.umbrellaButton.setVisibility(View.VISIBLE);
            this.sunscreenButton.setVisibility(View.INVISIBLE);
            this.coatButton.setVisibility(View.INVISIBLE);
        } else {
            this.sunscreenButton.setVisibility(View.INVISIBLE);
            this.umbrellaButton.setVisibility(View.INVISIBLE);
            this.coatButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each section binds only when its list is non-empty, so an empty list leaves that section as
     * it was; the headline line and the AQI request are refreshed on every call.
     */
    @SuppressLint("SetTextI18n")
    public void bindData(WeatherData data) {
        if (data == null)
            return;
        this.weatherData = data;
        List<HourlyWeatherEntity> hourlyWeatherList = this.weatherData.getHourlyWeathers();

        DailyWeatherEntity todayDailyWeather;
        if (!NetworkUtils.isEmpty(hourlyWeatherList)) {
            HourlyWeatherEntity currentHourly = hourlyWeatherList.get(0);
            tempView.setText(WeatherFormatter.formatTemperature(currentHourly.getTemperature()));
            tempView.setVisibility(View.VISIBLE);
            descView.setText(currentHourly.getWeatherDesc());
        }

        List<DailyWeatherEntity> dailyWeatherList = this.weatherData.getDailyWeathers();
        if (!NetworkUtils.isEmpty(dailyWeatherList)) {
            todayDailyWeather = dailyWeatherList.get(0);
            maxTempView.setText(WeatherFormatter.formatTemperature(todayDailyWeather.getMaxTemperature()));
            maxTempView.setVisibility(View.VISIBLE);
            minTempView.setText(WeatherFormatter.formatTemperature(todayDailyWeather.getMinTemperature()));
            minTempView.setVisibility(View.VISIBLE);
            // Protection hints are only recomputed when today's daily entry exists.
            updateProtectionIcons(hourlyWeatherList, todayDailyWeather);
            // Reads indexes 1 and 2; with only one or two days the next-days row and its dividers
            // keep their previous state.
            if (dailyWeatherList.size() >= 3) {
                SimpleDateFormat weekFormat = DateFormats.getWeekFormat();
                SimpleDateFormat dateFormat = DateFormats.getDateFormat();
                CityEntity cityBean = this.weatherData.getCityWeather().getCity();
                // The zone is applied only when the city and its zone are present; otherwise both
                // formats keep whatever zone they had.
                if (cityBean != null && cityBean.getTimeZone() != null) {
                    dateFormat.setTimeZone(cityBean.getTimeZone());
                    weekFormat.setTimeZone(cityBean.getTimeZone());
                }

                DailyWeatherEntity tomorrowWeather = dailyWeatherList.get(1);
                // Stored for onTomorrowClick; it is the entry's own index, not its position in
                // this list.
                tomorrowCode = tomorrowWeather.getIndex();
                String tomorrowHighTemp = WeatherFormatter.formatTemperature(tomorrowWeather.getMaxTemperature());
                String tomorrowLowTemp = WeatherFormatter.formatTemperature(tomorrowWeather.getMinTemperature());
                // Tomorrow is labelled with the co_tomorrow string, while the day after gets its
                // weekday from weekFormat; both add the date in parentheses.
                tomorrowWeekView.setText(tomorrowWeekView.getContext().getString(R.string.co_tomorrow) + "(" + dateFormat.format(tomorrowWeather.getDateMillis()) + ")");
                tomorrowLowView.setText(tomorrowLowTemp);
                tomorrowHighView.setText(tomorrowHighTemp);
                tomorrowIconView.setImageResource(WeatherIconMapper.getIconRes(tomorrowWeather.getWeatherCode()));

                // The probability is truncated before the test, so 9.9 becomes 9 and the badge
                // hides; it also hides whenever hasPrecipitation reports none for the day's
                // weather code, whatever the percentage.
                int tomorrowRainPercent = (int) tomorrowWeather.getDayPrecipitationProbability();
                if (!WeatherFormatter.hasPrecipitation(tomorrowWeather.getWeatherCode()) || tomorrowRainPercent < 10) {
                    tomorrowRainView.setVisibility(View.GONE);
                } else {
                    tomorrowRainView.setText(tomorrowRainPercent + "%");
                    tomorrowRainView.setVisibility(View.VISIBLE);
                }

                DailyWeatherEntity dayAfterTomorrowWeather = dailyWeatherList.get(2);
                dayAfterCode = dayAfterTomorrowWeather.getIndex();
                String dayAfterTomorrowWeek = weekFormat.format(new Date(dayAfterTomorrowWeather.getDateMillis())) + "(" + dateFormat.format(dayAfterTomorrowWeather.getDateMillis()) + ")";
                dayAfterWeekView.setText(dayAfterTomorrowWeek);
                String dayAfterTomorrowHighTemp = WeatherFormatter.formatTemperature(dayAfterTomorrowWeather.getMaxTemperature());
                String dayAfterTomorrowLowTemp = WeatherFormatter.formatTemperature(dayAfterTomorrowWeather.getMinTemperature());
                dayAfterLowView.setText(dayAfterTomorrowLowTemp);
                dayAfterHighView.setText(dayAfterTomorrowHighTemp);
                dayAfterIconView.setImageResource(WeatherIconMapper.getIconRes(dayAfterTomorrowWeather.getWeatherCode()));

                int dayAfterTomorrowRainPercent = (int) dayAfterTomorrowWeather.getDayPrecipitationProbability();
                if (!WeatherFormatter.hasPrecipitation(dayAfterTomorrowWeather.getWeatherCode()) || dayAfterTomorrowRainPercent < 10) {
                    dayAfterRainView.setVisibility(View.GONE);
                } else {
                    dayAfterRainView.setText(dayAfterTomorrowRainPercent + "%");
                    dayAfterRainView.setVisibility(View.VISIBLE);
                }
                // Dividers are only made visible here; nothing in this class hides them again.
                itemView.findViewById(R.id.iv_daily_next_divider).setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.tv_daily_next_next_divider).setVisibility(View.VISIBLE);
            }
        }

        // Only the first headline is shown; with none, the forecast line is removed from layout
        // with GONE.
        List<DailyWeatherHeadLineEntity> headlineList = this.weatherData.getCityWeather().getHeadLines();
        if (!NetworkUtils.isEmpty(headlineList)) {
            DailyWeatherHeadLineEntity headline = headlineList.get(0);
            forecastView.setText(headline.getHeadlineText());
            forecastView.setVisibility(View.VISIBLE);
        } else {
            forecastView.setVisibility(View.GONE);
        }
        this.loadAqi();
    }

    /**
     * Requests air quality for the bound city and updates the badge from a cached result and from
     * a network result. A located city uses the coordinates from SettingsUtils.getLocation(),
     * index 0 as latitude and 1 as longitude, instead of its stored ones. Any exception thrown
     * while building the request is caught and printed, leaving the badge unchanged.
     */
    public void loadAqi() {
        try {
            if (this.weatherData == null) {
                return;
            }
            CityEntity cityBean = this.weatherData.getCityWeather().getCity();
            if (cityBean == null) {
                return;
            }
            double lat = cityBean.getLatitude();
            double lon = cityBean.getLongitude();
            if (cityBean.isLocated()) {
                double[] location = SettingsUtils.getLocation();
                lat = location[0];
                lon = location[1];
            }
            AirQualityClient.getInstance()
                    .requestAqi(cityBean.getCityId(), cityBean.getCityName(), lat, lon, new AirQualityCallback() {
                        @Override
                        public void onCacheResult(LocationFeed feed) {
                            // A missing cached feed changes nothing, so the badge keeps its state
                            // until the network result arrives; an AQI of -1 hides the badge.
                            if (feed == null) {
                                return;
                            }
                            final int aqiValue = feed.getAqi();
                            if (aqiValue == -1) {
                                HeaderHolder.this.aqiLayout.setVisibility(View.GONE);
                            } else {
                                HeaderHolder.this.aqiLayout.setVisibility(View.VISIBLE);
                                HeaderHolder.this.aqiValueView.setText(String.valueOf(aqiValue));
                                HeaderHolder.this.aqiIconView.setBackgroundResource(AdUtils.getAqiBackground(aqiValue));
                            }
                        }

                        @Override
                        public void onNetworkResult(LocationFeed feed) {
                            // Compares by reference with the city bound now: if bindData has since
                            // switched the holder to another city, this late response is dropped
                            // and cannot overwrite that city's badge. Here a null feed hides the
                            // badge.
                            if (HeaderHolder.this.weatherData.getCityWeather().getCity() != cityBean) return;
                            if (feed == null) {
                                HeaderHolder.this.aqiLayout.setVisibility(View.GONE);
                                return;
                            }
                            final int aqiValue = feed.getAqi();
                            if (aqiValue == -1) {
                                HeaderHolder.this.aqiLayout.setVisibility(View.GONE);
                            } else {
                                HeaderHolder.this.aqiLayout.setVisibility(View.VISIBLE);
                                HeaderHolder.this.aqiValueView.setText(String.valueOf(aqiValue));
                                HeaderHolder.this.aqiIconView.setBackgroundResource(AdUtils.getAqiBackground(aqiValue));
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 处理 AQI 点击事件
    private void onAqiClick(View view) {
        // Debounce on the shared lastClickTime: taps at 1000 and 1400 ms open one screen, since
        // 400 is below 500, and a third tap at 1600 ms opens another.
        if (System.currentTimeMillis() - this.lastClickTime < 500L) {
            return;
        }
        this.lastClickTime = System.currentTimeMillis();

        Context context = this.itemView.getContext();
        NavigationUtils.startActivity(context, AqiActivity.class);
    }

    // 处理外套点击事件
    private void onCoatClick(View view) {
        if (System.currentTimeMillis() - this.lastClickTime < 500L) {
            return;
        }
        this.lastClickTime = System.currentTimeMillis();

        // The single pair links this button to the transition_name_always_ready_item string;
        // onUmbrellaClick and onSunscreenClick build the same pair with their own buttons.
        Pair<View, String>[] sharedElements = new Pair[]{
                new Pair<>(this.coatButton, this.coatButton.getContext().getString(R.string.transition_name_always_ready_item))
        };
        ReadyDetailActivity.actionStart(this.coatButton.getContext(), sharedElements);
    }

    // 处理雨伞点击事件
    private void onUmbrellaClick(View view) {
        if (System.currentTimeMillis() - this.lastClickTime < 500L) {
            return;
        }
        this.lastClickTime = System.currentTimeMillis();

        Pair<View, String>[] sharedElements = new Pair[]{
                new Pair<>(this.umbrellaButton, this.umbrellaButton.getContext().getString(R.string.transition_name_always_ready_item))
        };
        ReadyDetailActivity.actionStart(this.umbrellaButton.getContext(), sharedElements);
    }

    // 处理防晒霜点击事件
    private void onSunscreenClick(View view) {
        if (System.currentTimeMillis() - this.lastClickTime < 500L) {
            return;
        }
        this.lastClickTime = System.currentTimeMillis();

        Pair<View, String>[] sharedElements = new Pair[]{
                new Pair<>(this.sunscreenButton, this.sunscreenButton.getContext().getString(R.string.transition_name_always_ready_item))
        };
        ReadyDetailActivity.actionStart(this.sunscreenButton.getContext(), sharedElements);
    }

    // 打开当前活动
    private void onCurrentClick(View view, View clickedView) {
        if (System.currentTimeMillis() - lastClickTime < 500L) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        NavigationUtils.startActivity(view.getContext(), CurrentActivity.class);
    }

    // 打开明天天气详情
    private void onTomorrowClick(View view, View clickedView) {
        // No debounce on this tap; the position is tomorrowCode, still -1 if no bind has had three
        // daily entries.
        NavigationUtils.startActivityWithPosition(view.getContext(), ActivityWeatherDaily.class, tomorrowCode);
    }

    // 打开后天天气详情
    private void onDayAfterClick(View view, View clickedView) {
        NavigationUtils.startActivityWithPosition(view.getContext(), ActivityWeatherDaily.class, dayAfterCode);
    }
}
