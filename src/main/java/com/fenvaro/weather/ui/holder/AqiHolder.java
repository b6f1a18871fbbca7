/*
 * Air-quality card for the bound city. bindData stores the data and calls refresh, which picks
 * coordinates and fetches the pollutant feed on a background thread. The result is posted to the
 * main thread and drawn by showFeed only if the same city object is still bound. showFeed fills
 * the arc, the level title and description, and one row per pollutant through addAllFeeds, or
 * shows the failed view when no feed came back. Tapping the failed view retries, and the arc and
 * the see-more text open AqiActivity.
 */
package com.fenvaro.weather.ui.holder;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import atreides.app.weather.base.entities.CityEntity;

import com.fenvaro.air.db.entity.LocationFeed;
import com.fenvaro.app.base.widget.view.AqiArcView;
import com.fenvaro.weather.ui.activity.AqiActivity;

import lib.shared.air.data.AirRepository;
import lib.shared.air.util.AdUtils;
import lib.shared.weather.base.model.WeatherData;
import lib.weather.base.core.utils.ThreadPools;
import lib.weather.base.core.utils.SettingsUtils;
import launcher.ActivityLauncher;

import java.lang.ref.WeakReference;

import weather.forecast.channel.R;

public class AqiHolder extends BaseHolder {
    public TextView titleView;
    public AqiArcView arcView;
    public View loadingView;
    public View failedView;
    public TextView descView;
    public LinearLayout feedLayout;

    public AqiHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initViews(View view) {
        TextView titleTxt = view.findViewById(R.id.tv_title);
        TextView seeMoreTxt = view.findViewById(R.id.sub_title_btn);
        titleTxt.setText(view.getResources().getString(R.string.air_quality));
        ViewGroup layout = view.findViewById(R.id.holder_aqi);
        // getLayoutTransition is used directly, so both layouts must carry a LayoutTransition;
        // turning off parent animation keeps the loading and row changes from animating the parent
        // views.
        layout.getLayoutTransition().setAnimateParentHierarchy(false);
        ViewGroup layoutAqi = view.findViewById(R.id.view_air_layout);
        layoutAqi.getLayoutTransition().setAnimateParentHierarchy(false);

        loadingView = view.findViewById(R.id.loading_view);
        failedView = view.findViewById(R.id.view_update_failed);
        arcView = view.findViewById(R.id.aqi_view);
        feedLayout = view.findViewById(R.id.linear_air_feed);
        descView = view.findViewById(R.id.tv_aqi_desc);
        titleView = view.findViewById(R.id.tv_aqi_title);
        failedView.setOnClickListener(this::onRefreshClick);
        arcView.setOnClickListener(seeMoreClick -> {
            ActivityLauncher.launch(view.getContext(), AqiActivity.class);
        });
        seeMoreTxt.setOnClickListener(seeMoreClick -> {
            ActivityLauncher.launch(view.getContext(), AqiActivity.class);
        });
    }

    public void bindData(WeatherData data) {
        if (data == null) {
            return;
        }
        // Cities are compared by id. Binding id 10 and then 10 again keeps the old rows while
        // loading; a change to 11 hides the failed view and clears the rows at once, so the
        // previous city's values are not shown.
        boolean cityChanged = this.weatherData == null
                || data.getCityWeather().getCity().getId() != this.weatherData.getCityWeather().getCity().getId();
        this.weatherData = data;
        // The loading view is shown in both cases; refresh shows it again before the fetch.
        loadingView.setVisibility(View.VISIBLE);
        if (cityChanged) {
            failedView.setVisibility(View.GONE);
            feedLayout.removeAllViews();
        }
        refresh();
    }

    private void onRefreshClick(View view) {
        refresh();
    }

    /**
     * Rows are cleared first, so a new result replaces the old rows instead of adding to them; the
     * index passed as type, 0 for PM2.5 up to 5 for CO, picks the level color and detail in
     * AdUtils.
     */
    public final void addAllFeeds(LocationFeed feed) {
        feedLayout.removeAllViews();
        addFeedItem(0, feedLayout, feed.getPm25(), "PM2.5");
        addFeedItem(1, feedLayout, feed.getPm10(), "PM10");
        addFeedItem(2, feedLayout, feed.getSo2(), "SO2");
        addFeedItem(3, feedLayout, feed.getNo2(), "NO2");
        addFeedItem(4, feedLayout, feed.getO3(), "O3");
        addFeedItem(5, feedLayout, feed.getCo(), "CO");
    }

    /**
     * A null feed shows the failed view and no rows. A negative AQI still draws the rows but shows
     * the failure strings and gives the arc -1 with an empty label. Otherwise AdUtils maps the AQI
     * to a level title and description, and the arc shows the AQI with the label "AQI".
     */
    @SuppressLint("SetTextI18n")
    private void showFeed(LocationFeed data) {
        if (data == null) {
            failedView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
            return;
        }
        addAllFeeds(data);
        loadingView.setVisibility(View.GONE);
        failedView.setVisibility(View.GONE);
        arcView.setPaintParams(-1, -1, -1, false);
        arcView.setVisibility(View.VISIBLE);
        if (data.getAqi() < 0) {
            String time = itemView.getResources().getString(R.string.fenvaro_sorry);
            String hint = itemView.getResources().getString(R.string.now)
                    + ", " + itemView.getResources().getString(R.string.fenvaro_fail_to_load);
            descView.setText(hint);
            titleView.setText(time);
            arcView.setValuesWithAnim(0,
                    500, -1, "",
                    1000L);
        } else {
            int level = AdUtils.getLevelTitleRes(data.getAqi(), 0);
            String levelValue = itemView.getResources().getString(level);
            String levelDesc = itemView.getResources().getString(AdUtils.getLevelDescRes(data.getAqi()));
            descView.setText(levelDesc);
            titleView.setText(levelValue);
            arcView.setValuesWithAnim(0,
                    500, data.getAqi(), "AQI",
                    1000L);
        }

    }

    /**
     * 获取数据
     */
    @SuppressLint("SetTextI18n")
    private void fetchAqi(CityEntity data, double regionLat,
                          double regionLon) {
        // Runs on the background thread started by refresh, so the repository call may block. The
        // main-thread check compares the city by reference: if bindData has since bound another
        // city, or new data with a different CityEntity object, the result is dropped.
        LocationFeed feed = AirRepository.getInstance().getLocationFeed(data.getId(), data.getKey(),
                regionLat, regionLon);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (weatherData != null && weatherData.getCityWeather().getCity() == data) {
                showFeed(feed);
            }
        });
    }

    public final void addFeedItem(int type, LinearLayout layout, double value, String name) {
        // A value equal to -43180 gets the placeholder row from addEmptyFeedItem instead of a
        // number.
        if (value == -43180) {
            addEmptyFeedItem(layout, name);
            return;
        }
        View v = LayoutInflater.from(layout.getContext()).inflate(
                R.layout.item_layout_air_feed_item, layout, false);
        layout.addView(v);
        TextView valueTxt = v.findViewById(R.id.tv_value);
        // The value is truncated, so 12.7 shows as 12; the same int picks the level color and goes
        // to the detail call on click.
        valueTxt.setText(String.valueOf((int) value));
        TextView nameTxt = v.findViewById(R.id.tv_name_1);
        nameTxt.setText(name);
        TextView levelTxt = v.findViewById(R.id.iv_value);
        levelTxt.setBackgroundResource(AdUtils.getLevelColorRes((int) value, type));
        v.setOnClickListener(view -> AdUtils.showPollutantDetail(new WeakReference<>(layout.getContext()), type, (int) value));
    }


    /**
     * Same row layout with "-" for both value and level, the level-0 background, and a click that
     * does nothing.
     */
    public final void addEmptyFeedItem(LinearLayout layout, String name) {
        View v = LayoutInflater.from(layout.getContext()).inflate(R.layout.item_layout_air_feed_item, layout, false);
        layout.addView(v);
        //设置value
        TextView valueTxt = v.findViewById(R.id.tv_value);
        valueTxt.setText("-");
        //设置name
        TextView nameTxt = v.findViewById(R.id.tv_name_1);
        nameTxt.setText(name);
        //设置级别
        TextView levelTxt = v.findViewById(R.id.iv_value);
        levelTxt.setBackgroundResource(R.drawable.bg_color_air_0);
        levelTxt.setText("-");

        v.setOnClickListener(view -> {
        });
    }

    /**
     * Returns when there is no data or no city. Auto-location cities use the last saved location
     * from SettingsUtils, index 0 as latitude and 1 as longitude, instead of the city's stored
     * coordinates. The final copies let the background lambda capture the chosen values.
     */
    public final void refresh() {
        if (weatherData == null) {
            return;
        }
        if (weatherData.getCityWeather().getCity() == null) {
            return;
        }
        CityEntity data = weatherData.getCityWeather().getCity();
        double lat = data.getLatitude();
        double lng = data.getLongitude();
        if (data.isAutoLocation()) {
            double[] latLng = SettingsUtils.getLastLocation();
            lat = latLng[0];
            lng = latLng[1];
        }
        failedView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        double finalLat = lat;
        double finalLng = lng;
        ThreadPools.getInstance().background().execute(() -> {
            fetchAqi(data, finalLat, finalLng);
        });
    }
}
