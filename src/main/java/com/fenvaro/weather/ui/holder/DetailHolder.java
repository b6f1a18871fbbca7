/*
 * Fills the details card: the first hourly entry supplies wind, precipitation, feels-like and
 * visibility text, and the first daily entry drives the sun and moon view. bindWeather may run
 * many times on the same holder. Each call resets the time drawing and applies the city time zone
 * to timeFormat before any rise or set time is formatted. Tapping the title flips the time display
 * on the sun and moon view, and the sub-title button opens CurrentActivity.
 */
package com.fenvaro.weather.ui.holder;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import atreides.app.weather.base.entities.DailyWeatherEntity;
import atreides.app.weather.base.entities.HourlyWeatherEntity;

import com.fenvaro.app.base.widget.view.SunMoonView;
import com.fenvaro.weather.ui.activity.CurrentActivity;

import lib.weather.app.utils.NavigationUtils;
import lib.shared.weather.base.model.WeatherData;
import common.DateFormats;
import lib.weather.base.core.utils.NetworkUtils;
import lib.weather.base.core.utils.WeatherFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import weather.forecast.channel.R;

public class DetailHolder extends BaseHolder {

    public SunMoonView sunMoonView;
    public AppCompatTextView windSpeedView;
    public AppCompatTextView precipitationView;
    public AppCompatTextView feelLikeView;
    public AppCompatTextView visibilityView;
    /**
     * Formatter for every time on this card; bindWeather changes its time zone to the bound city,
     * so its zone is whichever city was bound last.
     */
    public SimpleDateFormat timeFormat;

    public DetailHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initViews(View itemView) {
        timeFormat = DateFormats.getTimeFormat();
        AppCompatTextView title = itemView.findViewById(R.id.tv_title);
        title.setText(itemView.getResources().getString(R.string.fenvaro_details));
        AppCompatTextView subTitleBtn = itemView.findViewById(R.id.sub_title_btn);
        subTitleBtn.setOnClickListener(v -> openCurrentActivity(v));
        sunMoonView = itemView.findViewById(R.id.sunrise_view);
        windSpeedView = itemView.findViewById(R.id.tv_wind_speed);
        feelLikeView = itemView.findViewById(R.id.tv_feel_like);
        visibilityView = itemView.findViewById(R.id.tv_visibility);
        precipitationView = itemView.findViewById(R.id.tv_precipitation);
        // The toggle reads the view's current state on each tap, so repeated taps alternate it;
        // the next bindWeather call sets it back through setDrawTime(true, true).
        title.setOnClickListener(v -> toggleDrawTime(v));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void bindWeather(WeatherData weatherData) {
        if (weatherData == null) {
            return;
        }
        this.weatherData = weatherData;
        List<HourlyWeatherEntity> hourlyWeatherBeans = weatherData.getHourlyWeathers();
        // With no hourly data the method returns here, so the sun and moon section keeps its old
        // content even when daily data exists.
        if (NetworkUtils.isEmpty(hourlyWeatherBeans)) return;
        HourlyWeatherEntity nowHourlyWeather = hourlyWeatherBeans.get(0);
        windSpeedView.setText(WeatherFormatter.formatWindSpeed(nowHourlyWeather.getWindSpeed()));
        precipitationView.setText(WeatherFormatter.formatPrecipitation(nowHourlyWeather.getPrecipitation()));
        feelLikeView.setText(WeatherFormatter.formatTemperature(nowHourlyWeather.getFeelsLikeTemperature()));
        visibilityView.setText(WeatherFormatter.formatVisibility(nowHourlyWeather.getVisibility()));

        List<DailyWeatherEntity> dailyWeatherBeans = this.weatherData.getDailyWeathers();
        if (NetworkUtils.isEmpty(dailyWeatherBeans)) return;
        DailyWeatherEntity today = dailyWeatherBeans.get(0);
        // Must run before the four format calls below, or the rise and set times would be rendered
        // in the formatter's previous zone.
        timeFormat.setTimeZone(this.weatherData.getCityWeather().getCity().getTimeZone());
        int color = sunMoonView.getResources().getColor(R.color.color_e5e5e5);
        sunMoonView.setDrawTime(true, true);
        sunMoonView.setIcon(R.mipmap.ic_daily_sunrise, R.mipmap.ic_daily_moonrise);
        // Each value is an epoch millisecond time wrapped in Date; all four go through the same
        // zoned formatter.
        String sunRiseTime = timeFormat.format(new Date(today.getSunriseTime()));
        String sunSeTime = timeFormat.format(new Date(today.getSunsetTime()));
        String moonRiseTime = timeFormat.format(new Date(today.getMoonriseTime()));
        String moonSeTime = timeFormat.format(new Date(today.getMoonsetTime()));
        // All four icons get the same tint, in the order sunrise, sunset, moonrise, moonset, which
        // matches the order of the texts passed to setText below.
        sunMoonView.setBitmap(
                NetworkUtils.tintDrawable(sunMoonView.getContext().getDrawable(R.mipmap.ic_daily_sunrise1), color),
                NetworkUtils.tintDrawable(sunMoonView.getContext().getDrawable(R.mipmap.ic_daily_sunset), color),
                NetworkUtils.tintDrawable(sunMoonView.getContext().getDrawable(R.mipmap.ic_daily_moonrise1), color),
                NetworkUtils.tintDrawable(sunMoonView.getContext().getDrawable(R.mipmap.ic_daily_moonset), color)
        );
        sunMoonView.setText(
                sunRiseTime,
                sunSeTime,
                moonRiseTime,
                moonSeTime);
        // Sun or moon is chosen by WeatherFormatter.isDaytime for today's entry, and the view then
        // receives the same zoned formatter as the texts above.
        sunMoonView.chooseSun(WeatherFormatter.isDaytime(today));
        sunMoonView.setDailyWeather(today, timeFormat);
    }

    // 打开当前活动
    private void openCurrentActivity(View view) {
        NavigationUtils.startActivity(getContext(), CurrentActivity.class);
    }

    // 切换绘制时间显示
    private void toggleDrawTime(View view) {
        sunMoonView.invalidateDrawTime(true, !sunMoonView.isDrawTimeIcon());
    }
}
