package radar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import ads.UnitPreferences;
import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;
import radarserver.RadarTilesPage;
import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaMapWebView;

import com.fenvaro.weather.R;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;

/**
 * The map scenes of the cards and screens: each scene puts its map view into the frame that shows
 * it (the radar map for the radar card and the full-screen radar, a map page for the others) and
 * loads it for a city or an area.
 */
public final class RadarHolder {

    public interface ContentFactory {
        View create(Context context);
    }

    /** The main page's radar card. */
    public static final Scene windy = new Scene("radar", null);
    /** The full-screen radar. */
    public static final Scene helper = new Scene("radar", null);
    public static final Scene cardViewHelper = helper;
    public static final Scene windyRadarCard = helper;
    public static final Scene msnRadarCard = helper;
    /** Japan cards and screens (earthquake, volcano, JMA report and map). */
    public static final Scene earthquake = new Scene("earthquake", WebView::new);
    public static final Scene instance = earthquake;
    public static final Scene alertCard = earthquake;
    public static final Scene radar = new Scene("earthquake", WebView::new);
    public static final Scene volcano = new Scene("volcano", WebView::new);
    public static final Scene volcanoCard = volcano;
    public static final Scene jmaReport = new Scene("jma_report", WebView::new);
    public static final Scene reportCard = jmaReport;
    public static final Scene jmaMap = new Scene("jma_map", context -> {
        WebView view = new _JmaMapWebView(context);
        view.setId(R.id.wv_global_radar);
        return view;
    });

    private RadarHolder() {
    }

    public static final class Scene {
        public final String name;
        /** Makes the scene's map page; null for the radar map. */
        public final ContentFactory factory;

        public Scene(String name, ContentFactory factory) {
            this.name = name;
            this.factory = factory;
        }

        /** This scene's view in the frame, made the first time the frame shows it. */
        public View contentIn(ViewGroup container) {
            if (container.getChildCount() > 0 && container.getChildAt(0).getTag() == this) {
                return container.getChildAt(0);
            }
            container.removeAllViews();
            View content = factory == null ? new GoWeatherRadarLayout(container.getContext())
                    : factory.create(container.getContext());
            content.setTag(this);
            container.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            return content;
        }

        /** The radar map in this frame (radar scenes). */
        public GoWeatherRadarLayout layoutIn(ViewGroup container) {
            return (GoWeatherRadarLayout) contentIn(container);
        }

        /** Shows the scene for the current city in the frame (main page cards). */
        public void setup(FrameLayout container) {
            attach(UnitPreferences.getCurrentCityId(), container);
        }

        public void attach(View container) {
            attach(UnitPreferences.getCurrentCityId(), (FrameLayout) container);
        }

        /** Shows the scene for the city in the frame. */
        public void attach(int cityId, FrameLayout container) {
            View content = contentIn(container);
            WeatherData weatherData = WeatherDataSource.getWeatherData(cityId);
            if (weatherData == null) return;
            if (content instanceof GoWeatherRadarLayout) {
                ((GoWeatherRadarLayout) content).showRadar(weatherData.getLatitude(), weatherData.getLongitude());
            } else if (content instanceof WebView) {
                ((WebView) content).loadDataWithBaseURL(null,
                        RadarTilesPage.html(weatherData.getLatitude(), weatherData.getLongitude(), name),
                        "text/html", "utf-8", null);
            }
        }

        public void load(int cityId, FrameLayout container) {
            attach(cityId, container);
        }

        public void bind(int cityId, FrameLayout container) {
            attach(cityId, container);
        }

        /** Shows the scene for an area (by its code) in the frame. */
        public void bind(String areaId, View container) {
            View content = contentIn((ViewGroup) container);
            if (content instanceof WebView) {
                ((WebView) content).loadDataWithBaseURL(null, RadarTilesPage.areaHtml(areaId, name),
                        "text/html", "utf-8", null);
            }
        }

        /** Lets go of the scene's view in the frame. */
        public void detach(View container) {
            ViewGroup group = (ViewGroup) container;
            View content = group.getChildCount() > 0 ? group.getChildAt(0) : null;
            if (content instanceof GoWeatherRadarLayout) {
                GoWeatherRadarLayout layout = (GoWeatherRadarLayout) content;
                layout.loadTimer.cancel();
                layout.handler.removeCallbacksAndMessages(null);
                if (layout.radarView != null) layout.radarView.destroy();
            } else if (content instanceof WebView) {
                ((WebView) content).destroy();
            }
            group.removeAllViews();
        }

        /** Makes the scene's view in a screen's frame; it is let go when the screen is destroyed. */
        public void attach(FrameLayout container, Lifecycle lifecycle) {
            contentIn(container);
            lifecycle.addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    detach(container);
                }
            });
        }

        public void bind(FrameLayout container, Lifecycle lifecycle) {
            attach(container, lifecycle);
        }
    }
}
