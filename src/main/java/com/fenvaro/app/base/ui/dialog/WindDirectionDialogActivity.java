/*
 * Shows a dialog-style wind direction dial for one forecast day, with a date pager for switching
 * between the city's days. actionStart puts the day entity and its index in the intent and starts
 * with a shared-element transition. initData2 reads them, draws the given day, then builds the
 * date list on the I/O executor. loadDateList formats each date in the city's time zone, then
 * installs the pager, the titles and a page listener back on the main executor. Back presses, and
 * taps outside the card, fade the card and hide the dial before closing.
 */
package com.fenvaro.app.base.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import atreides.app.weather.base.entities.DailyWeatherEntity;

import com.fenvaro.app.base.ui.activity.BaseActivity;
import com.fenvaro.app.base.widget.view.TextNavigatorView;
import com.fenvaro.weather.view.widget.view.WindDirectionView;

import c.a.a.a.d.CityWeather;

import d.d.b.a.IdRes;
import d.d.b.a.LayoutRes;
import d.d.b.a.r.d.EmptyViewHolder;
import common.DateFormats;
import lib.weather.base.core.utils.ThreadPools;
import lib.weather.base.core.utils.WeatherFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WindDirectionDialogActivity extends BaseActivity {

    public CardView holderDetail;
    public WindDirectionView windDirectionView;

    public WindDirectionDialogActivity() {
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.base_wind_direction_activity_dialog;
    }

    @Override
    public void onBackPressed() {
        // The card fades to 0.2 alpha over 300 ms and the dial is hidden at once, both before the
        // activity finishes.
        holderDetail.animate().setDuration(300).alpha(0.2f).start();
        windDirectionView.setVisibility(View.INVISIBLE);
        super.onBackPressed();
    }


    @Override
    public void initViews() {
        // Taps on the outside view, which initData2 looks up, close the dialog the same way back
        // does.
        pageContainer.setOnClickListener(v -> onOutsideClicked(v));
    }

    private void onOutsideClicked(View itemView) {
        onBackPressed();
    }


    @Override
    public void initData2() {
        pageContainer = findViewById(IdRes.view_outside);
        holderDetail = findViewById(IdRes.holder_detail);
        windDirectionView = findViewById(IdRes.wind_direction_view);
        DailyWeatherEntity dailyWeatherEntity = getIntent().getParcelableExtra("daily_entity");
        // Falls back to index 0 when no position was passed.
        int pos = getIntent().getIntExtra("position", 0);
        // Without an entity the dial stays blank, and loadDateList also returns early, so the
        // pager gets no adapter.
        if (dailyWeatherEntity != null) {
            windDirectionView.update(dailyWeatherEntity.getDayWindDirection(), WeatherFormatter.getWindDirection(dailyWeatherEntity.getDayWindDegree()), (float) dailyWeatherEntity.getDayWindSpeed());
        }
        TextNavigatorView textNavigatorView = findViewById(IdRes.navigation_date_view);
        ViewPager2 viewPager2 = findViewById(IdRes.view_date_pager);
        // The views are handed to the background task but are touched only in the block it posts
        // to the main executor.
        ThreadPools.getInstance().ioExecutor().execute(() -> loadDateList(dailyWeatherEntity, viewPager2, textNavigatorView, pos));

    }

    @SafeVarargs
    public static void actionStart(Activity activity, int position, DailyWeatherEntity dailyWeatherEntity, Pair<View, String>... pairs) {
        Intent intent = new Intent(activity, WindDirectionDialogActivity.class);
        intent.putExtra("position", position);
        Bundle bundle = new Bundle();
        bundle.putParcelable("daily_entity", dailyWeatherEntity);
        intent.putExtras(bundle);
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs);
        activity.startActivity(intent, optionsCompat.toBundle());
    }

    @Override
    public void afterViewsReady() {


    }

    private void loadDateList(DailyWeatherEntity dailyWeatherEntity, ViewPager2 viewPager2, TextNavigatorView textNavigatorView, int pos) {
        if (dailyWeatherEntity == null) {
            return;
        }
        // Every page's data comes from the city's stored daily list, found through the passed
        // day's city id, not from the passed entity alone.
        CityWeather cityWeather = CityWeather.forId(dailyWeatherEntity.getCityId());
        List<DailyWeatherEntity> data = WeatherFormatter.parseList(cityWeather.getDailyData());
        SimpleDateFormat format = DateFormats.getFormat();
        if (cityWeather.getCity() != null) {
            if (cityWeather.getCity().getTimeZone() != null) {
                // Dates are formatted in the city's time zone when it is known, so the labels show
                // the city's local dates.
                format.setTimeZone(cityWeather.getCity().getTimeZone());
            }
        }
        ArrayList<String> dates = new ArrayList<>();
        for (DailyWeatherEntity dailyWeather : data) {
            dates.add(format.format(new Date(dailyWeather.getDateTime())));
        }
        ThreadPools.getInstance().mainExecutor().execute(() -> {
            // Pages are empty placeholders that only drive the date navigator. Page count equals
            // the number of dates, so a page position also indexes data.
            viewPager2.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public int getItemCount() {
                    return dates.size();
                }

                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.base_pager_empty, parent, false);
                    return new EmptyViewHolder(view);
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

                }
            });
            textNavigatorView.setupWithViewPager(viewPager2);
            textNavigatorView.setTitleArray(dates);
            // Jumps without animation to the passed index; for example, pos 2 selects the third
            // date.
            viewPager2.setCurrentItem(pos, false);
            viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    // Dates were built from data in the same order, so the selected position picks
                    // the matching day.
                    DailyWeatherEntity dailyWeatherEntity = data.get(position);
                    windDirectionView.update(dailyWeatherEntity.getDayWindDirection(), WeatherFormatter.getWindDirection(dailyWeatherEntity.getDayWindDegree()), (float) dailyWeatherEntity.getDayWindSpeed());
                }
            });
        });
    }
}
