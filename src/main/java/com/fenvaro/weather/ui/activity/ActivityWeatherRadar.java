package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import app.aqi.DispatchClickListener;
import app.aqi.WeatherClickListener;
import app.weather.callbacks.ActivityLiveDataObserver;
import app.weather.callbacks2.RadarLocationObserver;
import app.weather.callbacks2.RadarProgressHider;
import DataModels.LocationInfo;
import observers.RadarLayerObserver;
import observers.RadarSettingsObserver;

import com.fenvaro.weather.R;
import com.fenvaro.weather.base.databinding.ActivityWeatherRadarBaseBinding;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;

/**
 * The full-screen radar: the radar screen of ActivityWeatherRadar2 titled with the city it shows,
 * following the current city, with a retry on a failed load.
 */
public class ActivityWeatherRadar extends ActivityWeatherRadar2<ActivityWeatherRadarBaseBinding> {

    /** Set once the radar screen has been opened in this process. */
    public static boolean radarFlag;
    /** Set once a radar page has finished loading in this process. */
    public static boolean firstLoadDone;

    public LocationInfo radarInfo;
    public TextView titleView;
    public GoWeatherRadarLayout radarLayout;
    public WebView radarWebView;
    public View loadingView;
    public View errorView;
    /** The page last loaded, empty until one was built. */
    public String radarHtml = "";

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, ActivityWeatherRadar.class));
    }

    @Override
    public void initViews() {
        super.initViews();
        radarFlag = true;
        titleView = findViewById(R.id.tv_title);
        radarLayout = radar.RadarHolder.helper.layoutIn(viewBinding.radarLayout);
        loadingView = radarLayout.binding.radarPb;
        errorView = radarLayout.binding.radarFailed;
        viewBinding.btnBack.setOnClickListener(new DispatchClickListener(6, this));
        errorView.setOnClickListener(new WeatherClickListener(5, this));
        RadarSettingsObserver.liveData.observe(this, new ActivityLiveDataObserver(this, 2));
        RadarLayerObserver.liveData.observe(this, new RadarLocationObserver(this));
    }

    /** Shows the radar around the place. */
    public void loadRadar(LocationInfo info) {
        if (info == null) return;
        errorView.setVisibility(View.GONE);
        radarLayout.showRadar(info.latitude, info.longitude);
        if (radarLayout.radarView != null) {
            radarWebView = radarLayout.radarView;
            radarWebView.setWebChromeClient(new RadarHolder(this));
            radarHtml = radarLayout.radarView.html;
        }
    }

    /** Hears the radar page's progress; the loading view goes once it is complete. */
    public static final class RadarHolder extends WebChromeClient {
        public final ActivityWeatherRadar activity;

        public RadarHolder(ActivityWeatherRadar activity) {
            this.activity = activity;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress >= 100) {
                firstLoadDone = true;
                activity.runOnUiThread(new RadarProgressHider(this));
            }
        }
    }
}
