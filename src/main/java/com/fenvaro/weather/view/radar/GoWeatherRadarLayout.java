package com.fenvaro.weather.view.radar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import java.io.InputStream;

import ads.PreferenceStore;
import ads.UnitPreferences;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.AqiClickListener;
import app.ui.listeners.ClickHandler;
import app.ui.listeners.DataSourceClickListener;
import app.ui.listeners.FrameClickListener;
import app.ui.listeners.MainClickListener;
import app.ui.listeners.MapZoomInClickListener;
import app.ui.listeners.MapZoomOutClickListener;
import app.ui.listeners.RadarClickListener;
import app.ui.listeners.RadarHideRunnable;
import app.ui.listeners.RadarProgressRunnable;
import app.ui.listeners.RefreshRunnable;
import app.ui.listeners.SettingClickListener;
import app.ui.listeners.SunMoonClickListener;
import app.ui.listeners.TrendClickListener;
import app.ui.listeners.WeatherClickListener;
import app.ui.runnable.RadarLayoutRunnable;
import app.ui.runnable.SaveRadarRunnable;

import com.fenvaro.weather.R;
import com.fenvaro.weather.view.databinding.LayoutGoWeatherRadarBinding;

/**
 * The radar map: a radar page for one place with zoom buttons, a layer menu (one entry per layer of
 * the radar setting dialog), a "my location" button and a settings button. Until the first page has
 * loaded, the last saved radar image is shown in its place.
 */
public class GoWeatherRadarLayout extends FrameLayout {

    public static final int DEFAULT_VALUE = 0;
    /** A load that has not finished after this long is shown as failed. */
    private static final long LOAD_TIMEOUT = 20_000L;

    public final LayoutGoWeatherRadarBinding binding;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    public final RadarCallback radarCallback = new RadarCallback(this);
    public final SettingsCallback settingListener = new SettingsCallback(this);
    public final CountDownTimer loadTimer;

    public GoWeatherRadarView radarView;
    public double latitude = -1.0;
    public double longitude = -1.0;
    public boolean radarLoading;
    public boolean radarLoaded;
    public boolean firstLoad = true;
    public boolean animating;
    public boolean layerMenuOpen;
    public boolean isLayerShowing;

    public GoWeatherRadarLayout(Context context) {
        this(context, null);
    }

    public GoWeatherRadarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutGoWeatherRadarBinding.inflate(LayoutInflater.from(context), this, true);
        loadTimer = new CountDownTimer(LOAD_TIMEOUT, LOAD_TIMEOUT) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (radarLoading && !radarLoaded) {
                    showLoadError();
                }
            }
        };
        showCachedImage();
        binding.btnLayer.setImageResource(layerIconRes(UnitPreferences.getLayerIndex(UnitPreferences.getLayer())));
        binding.btnLayer.setOnClickListener(new ClickHandler(0, this));
        binding.btnSetting.setOnClickListener(new ActionClickListener(this, 0));
        binding.btnLocationMy.setOnClickListener(new DataSourceClickListener(0, this));
        binding.btnZoomIn.setOnClickListener(new MapZoomInClickListener(0, this));
        binding.btnZoomOut.setOnClickListener(new MapZoomOutClickListener(0, this));
        binding.mainRadarImage.setOnClickListener(new RadarClickListener(0, this));
        binding.radarFailed.setOnClickListener(new RadarClickListener(0, this));
        View layers = binding.layerCard;
        layers.findViewById(R.id.layer_precipitation).setOnClickListener(new WeatherClickListener(0, this));
        layers.findViewById(R.id.layer_rain).setOnClickListener(new TrendClickListener(0, this));
        layers.findViewById(R.id.layer_snow).setOnClickListener(new FrameClickListener(this, 0));
        layers.findViewById(R.id.layer_lightning).setOnClickListener(new SettingClickListener(this, 0));
        layers.findViewById(R.id.layer_temperature).setOnClickListener(new MainClickListener(0, this));
        layers.findViewById(R.id.layer_clouds).setOnClickListener(new SunMoonClickListener(0, this));
        layers.findViewById(R.id.layer_wind).setOnClickListener(new AqiClickListener(0, this));
        animator.setDuration(300L);
    }

    /** Icon of the layer at this position of the layer menu. */
    public static int layerIconRes(int index) {
        switch (index) {
            case 1: return R.mipmap.ic_layer_rain;
            case 2: return R.mipmap.ic_layer_snow;
            case 3: return R.mipmap.ic_layer_lightning;
            case 4: return R.mipmap.ic_layer_temperature;
            case 5: return R.mipmap.ic_layer_clouds;
            case 6: return R.mipmap.ic_layer_wind;
            default: return R.mipmap.ic_layer_precipitation;
        }
    }

    /** Shows the stored layer's icon and loads the radar again for the same place. */
    public static void refresh(GoWeatherRadarLayout layout) {
        layout.binding.btnLayer.setImageResource(layerIconRes(UnitPreferences.getLayerIndex(UnitPreferences.getLayer())));
        if (layout.radarView != null && (layout.latitude != -1.0 || layout.longitude != -1.0)) {
            layout.radarView.loadLocation(layout.latitude, layout.longitude);
        }
    }

    /** The last radar image saved by SaveRadarRunnable, shown while nothing is loaded. */
    private void showCachedImage() {
        String path = PreferenceStore.getString(getContext(), "radar_path", "");
        if (TextUtils.isEmpty(path)) return;
        try (InputStream in = getContext().getContentResolver().openInputStream(Uri.parse(path))) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) binding.mainRadarImage.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Shows the radar for a place (a tap on the map does the same through RadarClickListener). */
    public void showRadar(double latitude, double longitude) {
        onUserAction();
        // While a load is running, a new request only counts as user activity.
        if (radarLoading) return;
        this.latitude = latitude;
        this.longitude = longitude;
        // -1/-1 means no location is set
        if (latitude == -1.0 && longitude == -1.0) return;
        if (radarView != null) {
            if (radarView.getParent() == null) {
                binding.mainMapLayout.addView(radarView, 0);
            }
        } else {
            createRadarView();
        }
        resetRadarView();
        binding.radarPb.setVisibility(View.VISIBLE);
        if (!GoWeatherRadarView.canLoad(getContext())) {
            showLoadError();
            return;
        }
        radarLoading = true;
        radarLoaded = false;
        loadTimer.cancel();
        loadTimer.start();
        if (firstLoad) {
            radarView.loadLocation(latitude, longitude);
        } else {
            // Quick repeated requests collapse into one load with the newest coordinates.
            synchronized (radarView) {
                radarView.removeCallbacks(radarView.loadRunnable);
                radarView.loadRunnable.latitude = latitude;
                radarView.loadRunnable.longitude = longitude;
                radarView.postDelayed(radarView.loadRunnable, 10);
            }
        }
    }

    /** Makes the radar page view and puts it under the map controls. */
    public void createRadarView() {
        radarView = new GoWeatherRadarView(getContext());
        radarView.setWebViewClient(radarCallback);
        radarView.setVisibility(View.INVISIBLE);
        binding.mainMapLayout.addView(radarView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Hides the page until the next load has finished. */
    public void resetRadarView() {
        if (!firstLoad) return;
        radarView.setVisibility(View.INVISIBLE);
    }

    public void showLoadError() {
        radarLoading = false;
        binding.radarFailed.setVisibility(View.VISIBLE);
        loadTimer.cancel();
        handler.post(new RadarProgressRunnable(radarCallback));
    }

    /** Any touch on the controls; a running layer animation ends at once. */
    public void onUserAction() {
        if (animating) {
            handler.post(new RadarLayoutRunnable(1, radarCallback));
        }
    }

    /** Stores the layer at this menu position and shows it. */
    public void selectLayer(int index) {
        PreferenceStore.putString(UnitPreferences.application, "go_layer", UnitPreferences.getLayerKey(index));
        binding.btnLayer.setImageResource(layerIconRes(index));
        refresh(this);
    }

    public void closeLayerMenu() {
        isLayerShowing = false;
        closeLayerPanel();
    }

    public void closeLayerPanel() {
        binding.btnLayer.setImageResource(layerIconRes(UnitPreferences.getLayerIndex(UnitPreferences.getLayer())));
        binding.layerCard.setVisibility(View.GONE);
        binding.mapZoomCard.setVisibility(View.VISIBLE);
        binding.btnLocationMy.setVisibility(View.VISIBLE);
    }

    /** Hears the radar page: a finished page is shown and saved as the cached image. */
    public static final class RadarCallback extends WebViewClient {
        public final GoWeatherRadarLayout outer;
        public final GoWeatherRadarLayout radarLayout;
        private boolean pageFailed;

        public RadarCallback(GoWeatherRadarLayout outer) {
            this.outer = outer;
            this.radarLayout = outer;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            pageFailed = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (pageFailed) return;
            outer.radarLoading = false;
            outer.radarLoaded = true;
            outer.binding.radarFailed.setVisibility(View.GONE);
            outer.loadTimer.cancel();
            outer.handler.post(new RadarHideRunnable(this));
            outer.handler.post(new RefreshRunnable(outer, 0));
            outer.handler.postDelayed(new SaveRadarRunnable(1, this), 1000L);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            pageFailed = true;
            outer.showLoadError();
        }
    }

    /** Told by the radar setting dialog when a unit or the layer changed. */
    public static final class SettingsCallback {
        public final GoWeatherRadarLayout outer;

        public SettingsCallback(GoWeatherRadarLayout outer) {
            this.outer = outer;
        }

        public void onUnitChanged() {
            refresh(outer);
        }

        public void onLayerChanged() {
            refresh(outer);
        }
    }
}
