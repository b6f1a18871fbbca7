/*
 * Shows the wind direction for one day or one hour of a city's forecast, with a pager over the
 * neighbouring days or hours. actionStart puts a city id and either a daily or an hourly id on the
 * intent. initViews reads them, loads the city's WeatherData, parses the matching list, fills
 * WindDirectionView from the item whose id matches, and builds pager titles from each item's time
 * in the city's time zone. Page changes go to WindDirectionPageListener or
 * WindDirectionPageSelector, which receive the same list. When neither id is given, or there is no
 * data or the list is empty, the pager gets no adapter.
 */
package com.fenvaro.weather.ui.activity;

import util.DialogKeyPair;
import forecast.ForecastListParser;

import transition.ActivityOptionsBuilder;

import ads.ViewAndDateUtils;
import ads.UnitFormatter;
import ads.UnitPreferences;

import app.aqi.ReportClickListener;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvaro.weather.R;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.databinding.ActivityWindDirectionBinding;
import com.fenvaro.weather.view.widget.view.TextNavigatorView;
import com.fenvaro.weather.view.widget.view.WindDirectionView;

import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import app.weather.callbacks2.WindDirectionClickListener;
import app.weather.callbacks2.BlankItemAdapter;
import app.weather.callbacks2.WindDirectionPageListener;
import app.weather.callbacks2.BlankItemAdapterTwo;
import app.weather.callbacks2.WindDirectionPageSelector;

import clicks.ToggleClickListener;

import util.ListUtils;

import DataModels.DailyItem;
import DataModels.CurrentWeather;
import DataModels.AirIndexItem;

public class ActivityWindDirection extends BaseActivity<ActivityWindDirectionBinding> {
    public static final int defaultFlag;
    public ViewGroup rootContainer;
    public CardView overlayCard;
    public WindDirectionView windDirectionView;
    public TextNavigatorView titleNavigator;
    public ViewPager2 forecastPager;
    public CurrentWeather hourlyItem;

    static {
        defaultFlag = 0;
    }

    @SafeVarargs
    public static void actionStart(Activity activity, boolean z, int i, String str, DialogKeyPair<View, String>... dialogKeyPairArr) {
        Intent intent = new Intent(activity, ActivityWindDirection.class);
        intent.putExtra("city_id", i);
        if (z) {
            intent.putExtra("dailyId", str);
        } else {
            intent.putExtra("hourlyId", str);
        }
        activity.startActivity(intent, ActivityOptionsBuilder.makeSceneTransition(activity, dialogKeyPairArr).options.toBundle());
    }

    @Override
    public void onBackPressed() {
        this.overlayCard.animate().setDuration(300L).alpha(0.2f).start();
        this.windDirectionView.setVisibility(View.INVISIBLE);
        super.onBackPressed();
    }

    @Override
    public final void initViews() {
        this.rootContainer = (ViewGroup) findViewById(R.id.wind_direction_root_layout);
        this.overlayCard = (CardView) findViewById(R.id.page_title_card_view);
        this.windDirectionView = (WindDirectionView) findViewById(R.id.wind_direction_view);
        this.titleNavigator = (TextNavigatorView) findViewById(R.id.header_navigator);
        this.forecastPager = (ViewPager2) findViewById(R.id.forecast_view_pager);
        String stringExtra = getIntent().getStringExtra("dailyId");
        String stringExtra2 = getIntent().getStringExtra("hourlyId");
        this.overlayCard.setOnClickListener(new WindDirectionClickListener());
        findViewById(R.id.current_grid_root_container).setOnClickListener(new WindDirectionClickListener());
        findViewById(R.id.loc_forecast_back).setOnClickListener(new ToggleClickListener(1, this));
        // dailyId takes precedence when both ids are present; the hourly id is read only when
        // dailyId is null or empty.
        int selectedIndex;
        boolean dailyEmpty = TextUtils.isEmpty(stringExtra);
        // Ends up as the direction text passed to setWind, and stays empty when neither element 15
        // nor element 16 exists.
        String str = "";
        if (!dailyEmpty) {
            int intExtra = getIntent().getIntExtra("city_id", -1);
            // -1 means no city id was passed, so the current city from UnitPreferences is used.
            if (intExtra == -1) {
                intExtra = UnitPreferences.getCurrentCityId();
            }
            WeatherData weatherData = WeatherDataSource.getWeatherData(intExtra);
            if (weatherData != null) {
                List dailyList = ForecastListParser.parseDaily(weatherData.getDailyData());
                if (!ListUtils.isEmpty(dailyList)) {
                    // If no item's id matches, the selection stays on the first page and setWind
                    // is never called, so the view keeps its laid-out state.
                    selectedIndex = 0;
                    for (int i = 0; i < dailyList.size(); i++) {
                        DailyItem dailyItem = (DailyItem) dailyList.get(i);
                        if (stringExtra.equals(dailyItem.id)) {
                            selectedIndex = i;
                            // Element 15 is preferred for the text, with element 16 as the
                            // fallback; element 13 gives the speed, formatted with its unit, and
                            // element 14 is parsed as a float, so a non-numeric value there throws
                            // NumberFormatException.
                            AirIndexItem airIndexItem = dailyItem.getElement(15);
                            AirIndexItem airIndexItem2 = dailyItem.getElement(14);
                            AirIndexItem airIndexItem3 = dailyItem.getElement(13);
                            if (airIndexItem != null) {
                                str = airIndexItem.value;
                            } else {
                                AirIndexItem airIndexItem4 = dailyItem.getElement(16);
                                if (airIndexItem4 != null) {
                                    str = airIndexItem4.value;
                                }
                            }
                            // setWind runs only when both the speed and the angle elements exist;
                            // a missing text element still passes the empty string.
                            if (!(airIndexItem3 == null || airIndexItem2 == null)) {
                                this.windDirectionView.setWind(str, UnitFormatter.formatSpeedWithUnit(airIndexItem3.value), Float.parseFloat(airIndexItem2.value));
                            }
                            break;
                        }
                    }
                    DateFormat dateFormat = ViewAndDateUtils.getShortDateFormat();
                    TimeZone timeZone = weatherData.cityInfo.timeZone;
                    // Without a city time zone the formatter keeps its default zone, so the titles
                    // follow the device's zone.
                    if (timeZone != null) {
                        dateFormat.setTimeZone(timeZone);
                    }
                    ArrayList<String> arrayList = new ArrayList<>();
                    // Builds one title per daily item in list order, so three items give three
                    // date labels that match pager positions 0 to 2.
                    for (int i2 = 0; i2 < dailyList.size(); i2++) {
                        arrayList.add(dateFormat.format(new Date(((DailyItem) dailyList.get(i2)).time)));
                    }
                    this.forecastPager.setAdapter(new BlankItemAdapter(arrayList));
                    this.titleNavigator.setupWithViewPager(this.forecastPager);
                    this.titleNavigator.setTitleArray(arrayList);
                    // Passing false jumps without animation, so the pager opens directly on the
                    // matched item.
                    this.forecastPager.setCurrentItem(selectedIndex, false);
                    this.forecastPager.registerOnPageChangeCallback(new WindDirectionPageListener(this, dailyList));
                }
            }
        } else if (!TextUtils.isEmpty(stringExtra2)) {
            int intExtra = getIntent().getIntExtra("city_id", -1);
            if (intExtra == -1) {
                intExtra = UnitPreferences.getCurrentCityId();
            }
            WeatherData weatherData = WeatherDataSource.getWeatherData(intExtra);
            if (weatherData != null) {
                List hourlyList = ForecastListParser.parseHourly(weatherData.getHourlyData());
                if (!ListUtils.isEmpty(hourlyList)) {
                    // Caps the hourly list at 72 entries, so an id whose item lies beyond index 71
                    // is not found and the selection falls back to index 0.
                    if (hourlyList.size() > 72) {
                        hourlyList = hourlyList.subList(0, 72);
                    }
                    selectedIndex = 0;
                    for (int i4 = 0; i4 < hourlyList.size(); i4++) {
                        CurrentWeather currentWeather = (CurrentWeather) hourlyList.get(i4);
                        if (stringExtra2.equals(currentWeather.id)) {
                            selectedIndex = i4;
                            AirIndexItem airIndexItem5 = currentWeather.getElement(15);
                            AirIndexItem airIndexItem6 = currentWeather.getElement(14);
                            AirIndexItem airIndexItem7 = currentWeather.getElement(13);
                            if (airIndexItem5 != null) {
                                str = airIndexItem5.value;
                            } else {
                                AirIndexItem airIndexItem8 = currentWeather.getElement(16);
                                if (airIndexItem8 != null) {
                                    str = airIndexItem8.value;
                                }
                            }
                            if (!(airIndexItem7 == null || airIndexItem6 == null)) {
                                this.windDirectionView.setWind(str, UnitFormatter.formatSpeedWithUnit(airIndexItem7.value), Float.parseFloat(airIndexItem6.value));
                            }
                            break;
                        }
                    }
                    DateFormat dateFormat = ViewAndDateUtils.getShortDateFormat();
                    DateFormat time = ViewAndDateUtils.getTimeFormat();
                    TimeZone timeZone = weatherData.cityInfo.timeZone;
                    if (timeZone != null) {
                        time.setTimeZone(timeZone);
                        dateFormat.setTimeZone(weatherData.cityInfo.timeZone);
                    }
                    ArrayList<String> arrayList = new ArrayList<>(hourlyList.size());
                    for (int i5 = 0; i5 < hourlyList.size(); i5++) {
                        CurrentWeather currentWeather2 = (CurrentWeather) hourlyList.get(i5);
                        str = time.format(new Date(currentWeather2.time));
                        // Position 0 is labelled with label_now, an hour whose time text is
                        // midnight in 24-hour form (00:00 or 0:00) or 12-hour form (12 AM) shows
                        // the date instead to mark each new day, and every other hour shows its
                        // time.
                        if (i5 == 0) {
                            arrayList.add(getResources().getString(R.string.label_now));
                        } else if ("00:00".equals(str) || "0:00".equals(str) || "12 AM".equals(str)) {
                            arrayList.add(dateFormat.format(new Date(currentWeather2.time)));
                        } else {
                            arrayList.add(str);
                        }
                    }
                    this.forecastPager.setAdapter(new BlankItemAdapterTwo(arrayList));
                    this.titleNavigator.setupWithViewPager(this.forecastPager);
                    this.titleNavigator.setTitleArray(arrayList);
                    this.forecastPager.setCurrentItem(selectedIndex, false);
                    // The selector receives the capped list, so its positions line up with the
                    // titles and pages.
                    this.forecastPager.registerOnPageChangeCallback(new WindDirectionPageSelector(this, hourlyList));
                }
            }
        }
        if (rtl) {
            // Mirrors the pager horizontally for right-to-left layouts.
            this.forecastPager.setScaleX(-1.0f);
        }
    }

    @Override
    public final void initData() {
        this.rootContainer.setOnClickListener(new ReportClickListener(4, this));
    }
}
