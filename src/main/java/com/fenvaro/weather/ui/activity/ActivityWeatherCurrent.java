/*
 * Current-conditions detail screen. initViews binds the value text views and a three-span
 * non-scrolling comparison grid, mirrors the arrow and back button for right-to-left layouts, and
 * subscribes observers to the shared weather-icon and radar-layer LiveData. initData attaches the
 * back, shower and feels-like click listeners. As a WeatherData update listener it reschedules
 * notifications after a successful update while the request's location is the current city, and it
 * detaches from weatherRequest in onDestroy.
 */
package com.fenvaro.weather.ui.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.weather.callbacks.TitleClickListener;

import com.fenvaro.weather.R;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.databinding.ActivityCurrentBinding;
import com.fenvaro.weather.view.widget.view.NestedScrollLayout;

import fenvaro.lib.weather.weather_data.WeatherData;

import app.weather.adapters.ComparisonAdapter;

import launcher.ActivityLauncher;

import observers.RadarLayerObserver;

import weather.anim.ThunderIconListener;

import notification.NotificationScheduler;

import ads.UnitPreferences;

import app.weather.callbacks2.WeatherCurrentBackListener;
import app.weather.callbacks2.WeatherCurrentHealthListener;
import app.weather.callbacks2.WeatherCurrentBackgroundObserver;
import callback.WeatherCurrentLayerObserver;

public class ActivityWeatherCurrent extends BaseActivity<ActivityCurrentBinding>
        implements WeatherData.UpdateListener {


    public TextView title;

    public TextView wind;
    public TextView pressure;
    public TextView visibility;
    public TextView uv;
    public TextView cloud;
    public TextView realFeel;
    public TextView humidity;
    public TextView dewPoint;
    public TextView shower;
    public ImageView forecastDate;
    public RecyclerView forecastRecycler;
    public ComparisonAdapter mForecastAdapter;


    public WeatherData weatherRequest;

    public View container;

    public static final int DEFAULT_MODE = 0;

    public static void actionStart(Context context) {
        ActivityLauncher.start(context, ActivityWeatherCurrent.class);
    }

    @Override
    public final void onDestroy() {
        // Unregisters so the WeatherData source stops calling into a destroyed activity; skipped
        // when no request is set.
        if (weatherRequest != null) {
            weatherRequest.removeUpdateListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void onUpdateSucceed(int cityId) {
        // Compares the request's own location with the stored current city; the cityId argument is
        // not consulted.
        if (weatherRequest != null && weatherRequest.currentLocation.cityId == UnitPreferences.getCurrentCityId()) {
            NotificationScheduler.schedule(ApplicationWeatherBase.getInstance());
        }

    }

    @Override
    public void onUpdateFailed(int i, boolean b) {

    }

    @Override
    public final void initViews() {
        title = findViewById(R.id.tv_title);
        NestedScrollLayout scrollContainer = findViewById(R.id.foot_scroll);
        wind = findViewById(R.id.tv_wind);
        pressure = findViewById(R.id.tv_pressure);
        visibility = findViewById(R.id.tv_visibility);
        uv = findViewById(R.id.tv_uv);
        cloud = findViewById(R.id.tv_cloud);
        realFeel = findViewById(R.id.tv_feels_like);
        humidity = findViewById(R.id.tv_humidity);
        dewPoint = findViewById(R.id.tv_dewpoint);
        shower = findViewById(R.id.tv_shower);
        forecastDate = findViewById(R.id.tv_compare_date);
        container = findViewById(R.id.foot_container);
        forecastRecycler = findViewById(R.id.compare_recycler);

        // Span count 3 with orientation 0, which is RecyclerView.HORIZONTAL, so the spans lay out
        // as rows; NonScrollingGridLayoutManager also turns off vertical scrolling.
        forecastRecycler.setLayoutManager(new NonScrollingGridLayoutManager(this, 3, 0));
        mForecastAdapter = new ComparisonAdapter();
        forecastRecycler.setAdapter(mForecastAdapter);

        ImageView changeDate = findViewById(R.id.iv_change_date);
        final ValueAnimator colorAnimator = ValueAnimator.ofFloat(0, 1f)
                .setDuration(300);

        // In right-to-left layouts the shower label gets a left-pointing arrow on its left side
        // and the back button is turned 180 degrees.
        if (rtl) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_left);
            // setCompoundDrawables uses the drawable's bounds as they are, so they are set to its
            // minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            shower.setCompoundDrawables(drawable, null, null, null);
            findViewById(R.id.btn_back).setRotation(180.0F);
        }

        ThunderIconListener.weatherIconLive.observe(this, new WeatherCurrentBackgroundObserver(this));
        RadarLayerObserver.layerLive.observe(this, new WeatherCurrentLayerObserver(this, 0));
    }

    @Override
    public final void initData() {
        findViewById(R.id.btn_back).setOnClickListener(new WeatherCurrentBackListener(this));
        shower.setOnClickListener(new WeatherCurrentHealthListener(this));
        realFeel.setOnClickListener(new TitleClickListener(this, 1));
    }

    /** Fades this screen out, growing to 120% over 400 ms, as ActivityWeatherManage does (used by the share screen). */
    public void hideContent() {
        // Skipped when the root is already at alpha 0, so a call after the fade has finished does
        // not restart it.
        if (viewBinding.getRoot().getAlpha() != 0f) {
            viewBinding.getRoot().animate().alpha(0f).scaleX(1.2f).scaleY(1.2f).setDuration(400).start();
        }
    }
}
