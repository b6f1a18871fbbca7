/*
 * Lists the current city's hourly forecast in a vertical RecyclerView and opens the per-hour
 * detail page when a row is tapped. initData2 finds the views and builds the adapter, initViews
 * then wires the clicks, and afterViewsReady subscribes to the current-weather LiveData. Each
 * update is stored in the inherited helper field and pushed to the adapter by updateList. The root
 * container's alpha and translation drive the page animations: it fades out when another activity
 * starts or a row is tapped, fades back in on resume, and slides off to the right before finish on
 * back.
 */
package com.fenvaro.weather.ui.activity;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import atreides.app.weather.base.entities.HourlyWeatherEntity;

import c.a.a.a.d.CityWeather;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvaro.app.base.ui.activity.BaseActivity;
import com.fenvaro.weather.adapter.HourlyListAdapter;

import d.d.b.a.AppViewModel;
import lib.weather.base.core.utils.NetworkUtils;
import lib.weather.base.core.utils.WeatherFormatter;
import lib.weather.main.event.PageTracker;

import java.util.List;

import weather.forecast.channel.R;

public class HourlyListActivity extends BaseActivity {
    /**
     * Created in initData2; it receives rows only once weather has arrived through
     * onWeatherChanged.
     */
    public HourlyListAdapter listAdapter;

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onHourlyItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Hides the page at once; onResume fades it back to full opacity when the user returns.
        pageContainer.setAlpha(0f);
        // The row's position in the hourly list is the identifier HourlysActivity matches (both
        // screens list the same hours).
        HourlysActivity.actionStart(this, position);
    }

    private void onWeatherChanged(CityWeather weather) {
        // Kept in the inherited helper field so updateList always reads the latest weather.
        helper = weather;
        updateList();
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, HourlyListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void afterViewsReady() {
        AppViewModel.getCurrent().observe(this, this::onWeatherChanged);
    }

    public final void updateList() {
        // No weather has been received yet, so there is nothing to list.
        if (helper == null) return;
        List<HourlyWeatherEntity> hourlies = WeatherFormatter.toHourlyList(helper.getHourlyWeathers());
        // An empty converted list leaves the adapter's existing rows in place instead of clearing
        // them.
        if (NetworkUtils.isEmpty(hourlies)) {
            return;
        }
        listAdapter.setData(hourlies, helper.getCity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hourly_weather_list;
    }

    // Slides the page out and finishes once the animation ends.
    @Override
    public void onBackPressed() {
        PageTracker.onBack();
        // The ad container fades over the same 400 ms as the page slide.
        if (adContainer != null) {
            adContainer.animate().alpha(0.0f).setDuration(400).start();
        }

        // Translating by the container's own width moves it fully past the right edge, and finish
        // waits for onAnimationEnd, so the activity stays open until the slide completes.
        pageContainer.animate().setDuration(400).translationX(pageContainer.getWidth()).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Brings the page back after the fade-outs in startActivity or the row tap.
        pageContainer.animate().alpha(1f).setDuration(400).start();
    }

    @Override
    public void initViews() {
        // headerView and listAdapter are assigned in initData2, so that must have run before this.
        headerView.setOnClickListener(this::onBackClick);
        listAdapter.setOnItemClickListener(this::onHourlyItemClick);

    }

    @Override
    public void initData2() {
        titleView = findViewById(R.id.tv_title);
        titleView.setText(getString(R.string.hourly_forecast));
        headerView = findViewById(R.id.btn_back);
        pageContainer = findViewById(R.id.activity_root);
        RecyclerView recyclerHourly = findViewById(R.id.recycler_hourly);
        listAdapter = new HourlyListAdapter();
        // Vertical and not reversed, so the earliest hour is at the top.
        recyclerHourly.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerHourly.setAdapter(listAdapter);
        listAdapter.setAnimationEnable(true);
        adPlaceholder = findViewById(R.id.ad_switch_view);
        giftSwitchView = findViewById(R.id.iv_gift_cover);
        updateGiftViews();
        adContainer = findViewById(R.id.view_bottom_ad);
        loadBannerAd();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // The fade starts after the new activity is launched; onResume restores the alpha when
        // this page returns.
        pageContainer.animate().alpha(0f).setDuration(400).start();
    }
}
