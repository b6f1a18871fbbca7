/*
 * Shows sunrise, sunset, twilight, golden-hour and blue-hour times for one place. Callers launch
 * it through startAction, which packs a city name, coordinates, a time in milliseconds and a
 * time-zone ID into intent extras. In onCreate, initCityInfo turns those extras into a CityInfo
 * and sets both formatters to the place's zone, and then updateSunInfo computes SunTimes and fills
 * the labels and the sun path view. initCityInfo must run first, because updateSunInfo does
 * nothing while cityInfo is null. A banner ad is added to divAdLayout on create and released on
 * destroy.
 */
package com.fenvaro.jpweatherinfo.sun;

import com.fenvaro.weather.R;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import sysui.WindowAppearance;

import solar.CalendarClickListener;
import solar.SunInfoInsetsListener;
import solar.SunPathClickListener;
import solar.SunTimes;
import solar.SunTimesCalculator;

import adconfig.AdConfig;

import sysbars.SystemBars;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.fenvaro.jpweatherinfo.bean.CityInfo;
import com.fenvaro.jpweatherinfo.databinding.BaseCpActivityLibrarySunInfoBinding;
import com.fenvaro.jpweatherinfo.databinding.BaseCpFragmentSunInfoBinding;
import com.fenvaro.promotion.ads.helper.AdHelper;
import com.fenvaro.weather.base.ApplicationWeatherBase;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class SunInfoActivity extends AppCompatActivity {


    /**
     * These keys are shared by startAction and by the reads in onCreate and initCityInfo; changing
     * one side alone loses that value.
     */
    public static final String KEY_TIME = "key_time";
    public static final String KEY_TIME_ZONE = "key_zone";
    public static final String KEY_LAT = "key_lat";
    public static final String KEY_LONGITUDE = "key_lon";
    public static final String KEY_CITY_NAME = "city_name";

    /**
     * Its zone is set in initCityInfo; until then both formatters use the device default zone. The
     * pattern puts the AM/PM marker first, e.g. "PM: 06:05" in an English locale.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("a: hh:mm", Locale.getDefault());
    public final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.getDefault());
    public BaseCpActivityLibrarySunInfoBinding binding;
    public CityInfo cityInfo;

    public static void startAction(Context context, String cityName, double latitude, double longitude, long localTime, TimeZone timeZone) {
        Intent intent = new Intent(context, SunInfoActivity.class);
        intent.putExtra(KEY_TIME, localTime);
        // The zone travels as its ID string; a null zone arrives as a null extra, which
        // initCityInfo replaces with the device default.
        intent.putExtra(KEY_TIME_ZONE, (timeZone == null) ? null : timeZone.getID());
        intent.putExtra(KEY_LAT, latitude);
        intent.putExtra(KEY_LONGITUDE, longitude);
        intent.putExtra(KEY_CITY_NAME, cityName);
        context.startActivity(intent);
    }

    public String getTime(long time) {
        // The values 0 and -1 are treated as no time and render as "--" instead of a formatted
        // instant near the epoch.
        if (time == 0 || time == -1) {
            return "--";
        } else {
            return timeFormat.format(time);
        }
    }

    public final void initCityInfo(long localTime) {
        cityInfo = new CityInfo();
        TimeZone timeZone;
        String timeZoneId = getIntent().getStringExtra(KEY_TIME_ZONE);
        if (timeZoneId != null) {
            // TimeZone.getTimeZone returns GMT for an unknown ID rather than null, so a bad ID
            // yields GMT times, not the device default.
            timeZone = TimeZone.getTimeZone(timeZoneId);
        } else {
            timeZone = null;
        }
        if (timeZone == null) {
            timeZone = TimeZone.getDefault();
        }
        timeFormat.setTimeZone(timeZone);
        dateTimeFormat.setTimeZone(timeZone);
        // The values 51.15 and -1.81 are the fallbacks when the caller passed no coordinates.
        cityInfo.mLatitude = getIntent().getDoubleExtra(KEY_LAT, 51.15);
        cityInfo.mLongitude = getIntent().getDoubleExtra(KEY_LONGITUDE, -1.81);
        // createCityInfo builds the instance used by updateSunInfo from the same extras plus the
        // launch time, replacing the object created at the top.
        cityInfo = CityInfo.createCityInfo(getIntent().getDoubleExtra(KEY_LAT, 51.15), getIntent().getDoubleExtra(KEY_LONGITUDE, -1.81), localTime, timeZone);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) supportActionBar.hide();
        SystemBars.setup(SunInfoActivity.this);
        binding = BaseCpActivityLibrarySunInfoBinding.inflate(getLayoutInflater());
        // Setting the listener before setContentView means it is already on the root when the root
        // is attached and first receives insets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), new SunInfoInsetsListener(this));
        // 状态栏使用浅色图标
        Window window = getWindow();
        // The compat controller picks its implementation by API level itself.
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, window.getDecorView());
        insetsController.setAppearanceLightStatusBars(false);
        insetsController.setAppearanceLightNavigationBars(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WindowAppearance.apply(getWindow());
        }
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(v -> finish());
        binding.includeInfoLayout.sunMovePathView.setOnClickListener(new SunPathClickListener(this));
        binding.ivCaledarSelect.setOnClickListener(new CalendarClickListener(this));
        // If no time extra was passed, the current clock time is used.
        long localTime = getIntent().getLongExtra(KEY_TIME, System.currentTimeMillis());
        String cityName = getIntent().getStringExtra(KEY_CITY_NAME);
        // With a null or empty city name, the title keeps its layout text. setSelected lets a
        // marquee title scroll if the layout enables marquee.
        if (!TextUtils.isEmpty(cityName)) {
            binding.tvTitle.setText(cityName);
            binding.tvTitle.setSelected(true);
        }
        initCityInfo(localTime);
        updateSunInfo();
        // A banner is requested only when the container is empty and an ad config exists. The new
        // FrameLayout is added only if loadBannerAd left the container empty, so at most one child
        // is placed there.
        if (binding.divAdLayout.getChildCount() <= 0 && AdConfig.current != null) {
            FrameLayout frameLayout = new FrameLayout(binding.divAdLayout.getContext());
            AdHelper.Companion.getInstance(ApplicationWeatherBase.getInstance()).loadBannerAd(binding.divAdLayout.getContext(), frameLayout);
            if (binding.divAdLayout.getChildCount() == 0) binding.divAdLayout.addView(frameLayout);
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The banner is released through the same helper that loaded it, but only for a ViewGroup
        // first child and only while an ad config exists. The container is cleared whenever it has
        // children.
        if (binding.divAdLayout.getChildCount() != 0) {
            if (AdConfig.current != null) {
                View adView = binding.divAdLayout.getChildAt(0);
                if (adView != null && adView instanceof ViewGroup) {
                    AdHelper.Companion.getInstance(ApplicationWeatherBase.getInstance()).releaseBannerAd((ViewGroup) adView);
                }
            }
            binding.divAdLayout.removeAllViews();
        }
    }

    public final void updateSunInfo() {
        // Returns without changes if initCityInfo has not run yet.
        if (cityInfo == null) return;
        SunTimes sunInfo = SunTimesCalculator.calculate(cityInfo);
        // The path view receives the same SunTimes as the labels, so the curve and the text come
        // from one calculation.
        binding.includeInfoLayout.sunMovePathView.updateTrend(sunInfo);
        BaseCpFragmentSunInfoBinding includeInfoLayout = binding.includeInfoLayout;
        includeInfoLayout.tvCurTime.setText(dateTimeFormat.format(sunInfo.cityInfo.localTime));
        includeInfoLayout.tvSunriseTime.setText(getTime(sunInfo.sunrise));
        includeInfoLayout.tvSunsetTime.setText(getTime(sunInfo.sunset));
        // Morning civil twilight runs from civilDawn to sunrise, and nautical twilight from
        // nauticalDawn to civilDawn. Each boundary goes through getTime, so a missing one shows
        // "--".
        includeInfoLayout.tvCivilTime.setText(getString(R.string.civil_twilight) + ": " + getTime(sunInfo.civilDawn) + " - " + getTime(sunInfo.sunrise) + "\n" +
                getString(R.string.nautical_twilight) + ": " + getTime(sunInfo.nauticalDawn) + " - " + getTime(sunInfo.civilDawn));
        // The evening mirrors the morning: civil twilight from sunset to civilDusk, nautical from
        // civilDusk to nauticalDusk.
        includeInfoLayout.tvTwilightTime.setText(getString(R.string.civil_twilight) + ": " + getTime(sunInfo.sunset) + " - " + getTime(sunInfo.civilDusk) + "\n" +
                getString(R.string.nautical_twilight) + ": " + getTime(sunInfo.civilDusk) + " - " + getTime(sunInfo.nauticalDusk));
        // Golden hour is shown as sunrise to morningGoldenHourEnd and as eveningGoldenHourStart to
        // sunset.
        includeInfoLayout.tvGoldTime.setText(getTime(sunInfo.sunrise) + " - " + getTime(sunInfo.morningGoldenHourEnd) + "\n" +
                getTime(sunInfo.eveningGoldenHourStart) + " - " + getTime(sunInfo.sunset));
        // Morning blue hour starts at nauticalDawn, while the evening range uses its own start and
        // end fields.
        includeInfoLayout.tvBlueTime.setText(getTime(sunInfo.nauticalDawn) + " - " + getTime(sunInfo.morningBlueHourEnd) + "\n" +
                getTime(sunInfo.eveningBlueHourStart) + " - " + getTime(sunInfo.eveningBlueHourEnd));
    }

}
