package com.fenvaro.weather.view.radar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;

import ads.UnitPreferences;
import radarserver.RadarTilesPage;

/**
 * The radar map page for one place. Loads are queued through loadRunnable so that quick repeated
 * requests end in one load with the newest coordinates.
 */
public class GoWeatherRadarView extends WebView {

    public final LoadRunnable loadRunnable = new LoadRunnable(this);
    /** The page last loaded, empty before the first load. */
    public String html = "";

    @SuppressLint("SetJavaScriptEnabled")
    public GoWeatherRadarView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    /** The page can only be loaded while a network is connected. */
    public static boolean canLoad(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Shows the radar of the current layer centred on the place. */
    public void loadLocation(double latitude, double longitude) {
        html = RadarTilesPage.html(latitude, longitude, UnitPreferences.currentRadarLayer());
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    public static final class LoadRunnable implements Runnable {
        public final GoWeatherRadarView view;
        public double latitude;
        public double longitude;

        public LoadRunnable(GoWeatherRadarView view) {
            this.view = view;
        }

        @Override
        public void run() {
            view.loadLocation(latitude, longitude);
        }
    }
}
