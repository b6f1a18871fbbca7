/*
 * Dialog-style screen that shows which ready reminders apply today. Once the views are bound it
 * observes the current CityWeather. onDataLoaded closes the screen when that value is null or has
 * no daily entries; otherwise it takes the first filtered daily entry as today and passes the
 * hourly list to updateReadyInfo. updateReadyInfo checks each enabled reminder against its saved
 * threshold, fills the matching value text and shows only the rows that matched. A tap outside the
 * card closes the screen with a fade, and a tap on the title opens ReadyActivity.
 */
package com.fenvaro.weather.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import atreides.app.weather.base.entities.DailyWeatherEntity;
import atreides.app.weather.base.entities.HourlyWeatherEntity;

import com.fenvaro.app.base.ui.activity.BaseActivity;

import weather.forecast.channel.R;
import d.d.b.a.AppViewModel;
import lib.weather.base.core.utils.NetworkUtils;
import lib.weather.base.core.utils.SettingsUtils;
import lib.weather.base.core.utils.WeatherFormatter;
import lib.weather.main.event.PageTracker;
import c.a.a.a.d.CityWeather;

import java.util.List;

public class ReadyDetailActivity extends BaseActivity {

    public TextView umbrellaValueText, coastValueText, sunscreenValueText;
    public CardView readyCard;
    public View umbrellaItemView;
    public View coastItemView;
    public View sunscreenItemView;
    public View titleView3;




    @Override
    public void onBackPressed() {
        // Starts a 500 ms fade of the card to transparent and goes straight on to the normal back
        // handling; the fade is not waited for.
        BaseActivity.sAnimating = true;
        readyCard.animate().alpha(0.f).setDuration(500).start();
        super.onBackPressed();
    }

    private void onOutsideClick(View view) {
        onBackPressed();
    }

    private void onReadyClick(View view) {
        PageTracker.trackReadyDetailClick();
        PageTracker.trackOpenReady();
        ReadyActivity.actionStart(this);
        // Opens the settings screen and then closes this one through onBackPressed, so the fade
        // runs here as well.
        onBackPressed();
    }

    @Override
    public void initViews() {
        findViewById(R.id.view_outside).setOnClickListener(this::onOutsideClick);
        // titleView3 is assigned in initData2, which must have run before this.
        titleView3.setOnClickListener(this::onReadyClick);
    }

    @Override
    public void initData2() {
        readyCard = findViewById(R.id.ready_view);
        titleView3 = findViewById(R.id.view_ready_title);
        umbrellaItemView = findViewById(R.id.view_ready_umbrella);
        coastItemView = findViewById(R.id.view_ready_coast);
        sunscreenItemView = findViewById(R.id.view_ready_sunscreen);
        umbrellaValueText = findViewById(R.id.item_umbrella_value);
        coastValueText = findViewById(R.id.item_coast_value);
        sunscreenValueText = findViewById(R.id.item_sunscreen_value);
    }

    private void onDataLoaded(CityWeather helperCurrent) {
        if (helperCurrent == null) {
            finish();
            return;
        }
        // Stored in the inherited helper field, which the daily lookup below reads.
        this.helper = helperCurrent;
        List<HourlyWeatherEntity> hourlyData = helperCurrent.getHourlyWeathers();
        List<HourlyWeatherEntity> data = WeatherFormatter.filterHourlyWeathers(hourlyData);
        List<DailyWeatherEntity> dailyWeathers = helper.getDailyWeathers();
        dailyWeathers = WeatherFormatter.filterDailyWeathers(dailyWeathers);
        // A forecast with no daily entry closes the screen, since updateReadyInfo needs today's
        // entry.
        if(NetworkUtils.isEmpty(dailyWeathers)){
            finish();
            return;
        }
        DailyWeatherEntity todayEntity = dailyWeathers.get(0);
        updateReadyInfo(data, todayEntity);
    }

    @SafeVarargs
    public static void actionStart(Context context, Pair<View, String>... sharedElements){
        // context must be an Activity, because it is cast for the scene transition; the shared
        // elements animate between the caller and this screen.
        context.startActivity(new Intent(context, ReadyDetailActivity.class), ActivityOptionsCompat.makeSceneTransitionAnimation(((Activity) context), sharedElements).toBundle());
    }

    @Override
    public void afterViewsReady() {
        AppViewModel.getCurrent().observe(this, this::onDataLoaded);
    }

    public final void updateReadyInfo(List<HourlyWeatherEntity> weathers, DailyWeatherEntity daily) {
        // The list is filtered again here, and its first entry is used as the current hour. An
        // empty list, a null first entry or a null day returns early and leaves every row as it
        // was.
        List<HourlyWeatherEntity> data = WeatherFormatter.filterHourlyWeathers(weathers);
        if(NetworkUtils.isEmpty(data)){
            return;
        }
        HourlyWeatherEntity currentWeather = data.get(0);
        if (currentWeather == null || daily == null)
            return;
        boolean showUmbrella = false, showSunscreen = false, showCoast = false;
        boolean umbrellaEnable = SettingsUtils.isUmbrellaEnabled(), sunscreenEnabled = SettingsUtils.isSunscreenEnabled(), coatEnabled = SettingsUtils.isCoatEnabled();
        if (umbrellaEnable) {
            String content = "";
            boolean rainEnable = SettingsUtils.isRainEnabled();
            boolean snowEnable = SettingsUtils.isSnowEnabled();
            boolean sleetEnable = SettingsUtils.isSleetEnabled();
            int percent = SettingsUtils.getUmbrellaPercent();
            double rainPercent = daily.getRainProbability();
            double snowPercent = daily.getSnowProbability();
            double sleetPercent = daily.getIceProbability();
            // Each enabled type whose daily probability reaches the saved percent adds its own
            // part, so several types can appear together. With percent 40, rain 60 and snow 20,
            // only the rain part is added.
            if (rainEnable && rainPercent >= percent) {
                showUmbrella = true;
                // The {rain} placeholder is removed from the string and the text trimmed before
                // the truncated percentage is appended.
                content += getString(R.string.rain_chance).replace("{rain}", "").trim() + " " + (int) rainPercent + "%  ";
            }

            if (snowEnable && snowPercent >= percent) {
                showUmbrella = true;
                content += getString(R.string.snow_chance).replace("{snow}", "").trim() + " " + (int) snowPercent + "%  ";

            }

            if (sleetEnable && sleetPercent >= percent) {
                showUmbrella = true;
                content += getString(R.string.ice_chance) + " " + (int) sleetPercent + "%  ";

            }
            umbrellaValueText.setText(content);

        }

        if (sunscreenEnabled) {
            int sunPercent = SettingsUtils.getSunscreenLevel();
            // Scans hourly entries before the day's end time and shows the reminder at the first
            // entry whose UV index reaches the saved level. The loop stops at the first entry that
            // is not before the end, so later entries are never examined. The text gives today's
            // UV and the current hour's UV.
            for (HourlyWeatherEntity helper : data) {
                if (helper.getTime() < daily.getDayEndTime()) {
                    if (helper.getUvIndex() >= sunPercent) {
                        showSunscreen = true;
                        String content = getString(R.string.uv_index) + ": " + getString(R.string.today) + " Lv " + (int)daily.getUvIndex() + " (" + getString(R.string.now) + " Lv " + currentWeather.getUvIndex() + ")";
                        sunscreenValueText.setText(content);
                        break;
                    }
                } else {
                    break;
                }

            }

        }

        if (coatEnabled) {
            int coatPercent = SettingsUtils.getCoatTemperature();
            // The current temperature is put into the display unit before it is compared with the
            // saved threshold. In Celsius, 8.7 becomes 8 and passes a threshold of 10; in
            // Fahrenheit it goes through WeatherFormatter.toFahrenheit.
            int currentValue = SettingsUtils.getTemperatureUnit() == 0 ? (int) currentWeather.getTemperature() : WeatherFormatter.toFahrenheit(currentWeather.getTemperature());
            if (currentValue <= coatPercent) {
                showCoast = true;
                String content = getString(R.string.temperature) + " : " + ( WeatherFormatter.formatTemperature(currentWeather.getTemperature()));
                coastValueText.setText(content);
            }
        }

        // The eight branches cover every combination of the three flags, and each one sets a row
        // visible exactly when its flag is true.
        if (showSunscreen && showCoast && showUmbrella) {
            umbrellaItemView.setVisibility(View.VISIBLE);
            coastItemView.setVisibility(View.VISIBLE);
            sunscreenItemView.setVisibility(View.VISIBLE);
        } else if(showSunscreen && showUmbrella) {
            umbrellaItemView.setVisibility(View.VISIBLE);
            sunscreenItemView.setVisibility(View.VISIBLE);
            coastItemView.setVisibility(View.GONE);

        } else if(showSunscreen && showCoast) {
            sunscreenItemView.setVisibility(View.VISIBLE);
            coastItemView.setVisibility(View.VISIBLE);
            umbrellaItemView.setVisibility(View.GONE);
        } else if(showUmbrella && showCoast) {
            umbrellaItemView.setVisibility(View.VISIBLE);
            coastItemView.setVisibility(View.VISIBLE);
            sunscreenItemView.setVisibility(View.GONE);
        } else if(showSunscreen) {
            sunscreenItemView.setVisibility(View.VISIBLE);
            coastItemView.setVisibility(View.GONE);
            umbrellaItemView.setVisibility(View.GONE);
        } else if(showUmbrella) {
            umbrellaItemView.setVisibility(View.VISIBLE);
            coastItemView.setVisibility(View.GONE);
            sunscreenItemView.setVisibility(View.GONE);
        } else if(showCoast){
            coastItemView.setVisibility(View.VISIBLE);
            sunscreenItemView.setVisibility(View.GONE);
            umbrellaItemView.setVisibility(View.GONE);
        } else {
            umbrellaItemView.setVisibility(View.GONE);
            coastItemView.setVisibility(View.GONE);
            sunscreenItemView.setVisibility(View.GONE);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_always_ready;
    }



}
