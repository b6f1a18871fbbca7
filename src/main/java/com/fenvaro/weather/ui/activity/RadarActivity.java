/*
 * Shows a weather radar map for the current city in a WebView loaded from a bundled HTML template.
 * afterViewsReady observes AppViewModel's current city, and each city that has a CityEntity
 * updates the title and calls loadRadarPage. loadRadarPage reads the asset, writes the coordinates
 * and hour format into the template, enables JavaScript and loads the page. The WebViewClient
 * hides the progress view after the page becomes visible and shows a retry view on errors, and
 * retry reuses the filled HTML kept in html. A static flag gives the first load in the process a
 * longer progress delay.
 */
package com.fenvaro.weather.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.fenvaro.app.base.ui.activity.BaseActivity;

import c.a.a.a.d.CityWeather;
import d.d.b.a.AppViewModel;
import lib.weather.base.core.utils.SettingsUtils;
import lib.weather.main.event.PageTracker;

import promo.sdk.core.app.AdHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import weather.forecast.channel.R;

/**
 * RadarActivity, show radar information
 */
public class RadarActivity extends BaseActivity {

    public WebView webView;
    public View progressView;
    public View failedView;
    /**
     * Set when the page first becomes visible; onStart then hides a progress view that is still
     * showing.
     */
    public boolean pageLoaded = false;
    /**
     * Last filled page HTML; it is empty when the asset could not be read, and retry then rebuilds
     * the page from the asset.
     */
    public String html;
    /**
     * Static, so every instance shares it for the life of the process; only the first page commit
     * in that lifetime gets the longer delay.
     */
    public static boolean firstLoadDone = false;

    @Override
    public int getLayoutId() {

        return R.layout.activity_radar;
    }


    /**
     * initData2 must run first, because headerView and failedView are assigned there.
     */
    @Override
    public void initViews() {
        headerView.setOnClickListener(this::onBackClick);
        failedView.setOnClickListener(this::onRetryClick);
    }

    @Override
    public void initData2() {
        adPlaceholder = findViewById(R.id.ad_switch_view);
        giftSwitchView = findViewById(R.id.iv_gift_cover);
        pageContainer = findViewById(R.id.activity_root);
        titleView = findViewById(R.id.tv_title);
        titleView.setText(getString(R.string.radar_map));
        headerView = findViewById(R.id.btn_back);
        webView = findViewById(R.id.view_map_web);
        // Colour 0 is fully transparent, so the layout background shows until the map draws.
        webView.setBackgroundColor(0);
        progressView = findViewById(com.umeng.umcrash.R.id.progress_circular);
        failedView = findViewById(R.id.view_update_failed);

        AdHelper.bindGiftSwitch(this, giftSwitchView);
    }

    @Override
    public void afterViewsReady() {
        // Each emitted current city goes to onCityChanged, which may reload the map.
        AppViewModel.getCurrent().observe(this, weather -> onCityChanged(weather));
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * With no cached HTML, the page is rebuilt from the asset; otherwise the cached HTML is
     * reloaded, and the failure view is swapped for the progress view and the map.
     */
    private void onRetryClick(View view) {
        if (TextUtils.isEmpty(html)) {
            loadRadarPage();
            return;
        }
        failedView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        webView.setVisibility(View.VISIBLE);
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    private void onCityChanged(CityWeather weather) {
        // The weather is stored in the inherited helper field even when it is null; loadRadarPage
        // reads the city from that field.
        helper = weather;
        if (helper == null) {
            return;
        }
        if (helper.getCity() == null) {
            return;
        }
        // The title joins the screen name and the city name with a middle dot.
        String titleString = getString(R.string.radar_map) + " \u00b7 " + helper.getCity().getCityName();
        titleView.setText(titleString);
        loadRadarPage();
    }

    /**
     * Reads a text asset line by line and joins the lines with no separator, so line breaks are
     * dropped; any exception returns an empty string.
     */
    public final String readAsset(Context context, String path) {
        String str = "";
        try (InputStreamReader isr = new InputStreamReader(context.getResources().getAssets().open(path));
             BufferedReader bufReader = new BufferedReader(isr)) {
            String line;
            while ((line = bufReader.readLine()) != null) {
                str += line;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return str;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void loadRadarPage() {
        // The template is read again on every call, so earlier replacements never carry over.
        html = readAsset(this, "radar/windy.html");
        String lat;
        String lon;
        // The located city uses the last stored device location, with element 0 as latitude and
        // element 1 as longitude; other cities use their saved coordinates.
        if (helper.getCity().isLocationCity()) {
            double[] latlon = SettingsUtils.getLastLocation();
            lat = latlon[0] + "";
            lon = latlon[1] + "";
        } else {
            lat = helper.getCity().getLatitude() + "";
            lon = helper.getCity().getLongitude() + "";
        }
        // Fill the placeholders of the page template
        html = html.replace("FENVARO_RADAR_KEY", "YOUR_RADAR_API_KEY");
        html = html.replace("[activity_lat]", lat);
        html = html.replace("[activity_lon]", lon);
        // The hour format follows the 24-hour setting: 24H when it is on, 12H otherwise.
        html = html.replace("[activity_hour_format]", SettingsUtils.isTwentyFourHour() ? "24H" : "12H");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        // The client is set again on every load, replacing the previous one.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                // Marks the page as loaded, so onStart can hide a progress view whose delayed hide
                // has not yet run.
                pageLoaded = true;
                // The first load waits longer before hiding the progress
                int delay = 2000;
                if (!isFirstLoadDone()) {
                    delay = 3500;
                    setFirstLoadDone(true);
                }
                // For example, the first page in the process hides progress after 3500 ms, and
                // every later page after 2000 ms.
                getProgressView().postDelayed(() -> hideProgress(), delay);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Any reported resource error swaps the progress view for the retry view; the
                // WebView itself stays visible.
                getFailedView().setVisibility(View.VISIBLE);
                getProgressView().setVisibility(View.GONE);
            }

            private void hideProgress() {
                getProgressView().setVisibility(View.GONE);
            }
        });
    }

    private View getFailedView() {
        return failedView;
    }

    private View getProgressView() {
        return progressView;
    }

    /**
     * On API 21 to 25, the override configuration is dropped by returning without calling super.
     */
    @Override
    public void applyOverrideConfiguration(Configuration configuration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            return;
        }
        super.applyOverrideConfiguration(configuration);
    }

    @Override
    public void onBackPressed() {
        PageTracker.recordBack();
        super.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Covers a return to the screen after the page has loaded: a progress view that is still
        // visible is hidden here.
        if (progressView.getVisibility() == View.VISIBLE && pageLoaded) {
            progressView.setVisibility(View.GONE);
        }
    }

    public static boolean isFirstLoadDone() {
        return firstLoadDone;
    }

    /**
     * Stores the shared flag and returns the value just stored.
     */
    public static boolean setFirstLoadDone(boolean firstLoadDone) {
        RadarActivity.firstLoadDone = firstLoadDone;
        return RadarActivity.firstLoadDone;
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, RadarActivity.class);
        context.startActivity(intent);
    }

    /**
     * Shared-element variant; the context is cast to Activity, so it must be one.
     */
    @SafeVarargs
    public static void actionStart(Context context, Pair<View, String>... elements) {
        Intent intent = new Intent(context, RadarActivity.class);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(((Activity) context), elements);
        context.startActivity(intent, options.toBundle());
    }
}
