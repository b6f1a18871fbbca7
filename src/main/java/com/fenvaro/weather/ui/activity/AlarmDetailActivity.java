/*
 * Shows one weather alert passed in through the Intent as a Parcelable under "alarm_entity".
 * actionStart packs the entity and launches the screen, optionally with a shared-element
 * transition. initData2 reads the entity back, finishing at once when it is absent, and fills the
 * title, summary, area, source and content views. Start and end times are filled later by
 * onDataLoaded, which the AppViewModel observer registered in afterViewsReady calls with the
 * current CityWeather. Going back fades the ad container when no AlarmsActivity is on the activity
 * stack.
 */
package com.fenvaro.weather.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import atreides.app.weather.base.entities.WeatherAlertEntity;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import c.a.a.a.d.CityWeather;

import com.fenvaro.app.base.ui.activity.BaseActivity;

import d.d.b.a.AppViewModel;
import stack.ActivityStack;
import common.DateFormats;
import lib.weather.main.event.PageTracker;

import promo.sdk.core.app.AdHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

import weather.forecast.channel.R;

public class AlarmDetailActivity extends BaseActivity
{
    public TextView startTimeText;
    public TextView endTimeText;
    /**
     * Set from the Intent in initData2. onDataLoaded reads its start and end times, so it has to
     * be set before city data arrives.
     */
    public WeatherAlertEntity alertEntity;

    private void onBackClicked(View view)
    {
        onBackPressed();
    }

    /**
     * Start and end times wait for this data because they are formatted in the time zone taken
     * from helper.getCity().getTimeZone(), not the device zone.
     */
    private void onDataLoaded(CityWeather city)
    {
        this.helper = city;
        // Without a city there is no time zone to format with, so both time views keep their
        // layout text.
        if (city == null || city.getCity() == null)
        {
            return;
        }
        // The zone is set before either format call, so both the start and the end time are shown
        // in the city's zone rather than the device's.
        final SimpleDateFormat sdf = DateFormats.getFormat();
        sdf.setTimeZone(helper.getCity().getTimeZone());
        // Date takes epoch milliseconds, so getStartTime() and getEndTime() are used as millisecond timestamps.
        startTimeText.setText(sdf.format(new Date(alertEntity.getStartTime())));
        endTimeText.setText(sdf.format(new Date(alertEntity.getEndTime())));
        PageTracker.e();
    }

    /**
     * Launches without a transition. The entity travels as a Parcelable under "alarm_entity", the
     * same key initData2 reads.
     */
    public static void actionStart(Context context, WeatherAlertEntity entity)
    {
        Intent intent = new Intent(context, AlarmDetailActivity.class);
        Bundle b = new Bundle();
        b.putParcelable("alarm_entity", entity);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * Uses the same extras as the plain overload, plus scene-transition options built from the
     * (view, transition name) pairs. The context is cast to Activity, so any other Context throws
     * ClassCastException.
     */
    @SafeVarargs
    public static void actionStart(Context context, WeatherAlertEntity entity, Pair<View, String>... pairs)
    {
        Intent intent = new Intent(context, AlarmDetailActivity.class);
        Bundle b = new Bundle();
        b.putParcelable("alarm_entity", entity);
        intent.putExtras(b);
        context.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, pairs).toBundle());
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_alarm_detail;
    }

    @Override
    public void afterViewsReady()
    {
        AppViewModel.getCurrent().observe(this, this::onDataLoaded);
    }

    @Override
    public void onBackPressed()
    {
        // A null lookup means this screen was not opened over the alert list. Only then is the
        // tracker called and the ad container faded out over 400 ms, while the default back
        // handling finishes the activity.
        if (ActivityStack.getInstance().getActivity(AlarmsActivity.class) == null)
        {
            PageTracker.i();
            if (adContainer != null)
                adContainer.animate()
                    .alpha(0f)
                    .setDuration(400)
                    .start();
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy()
    {
        // pageContainer is assigned in initData2 only after the entity check, so it can still be
        // null when the activity finished early.
        if (pageContainer != null)
        {
            pageContainer.animate()
                .alpha(0f)
                .setDuration(200)
                .start();
        }

        super.onDestroy();
    }

    @Override
    public void initViews()
    {
        // headerView is the back button found in initData2, so this needs initData2 to have run
        // first.
        headerView.setOnClickListener(this::onBackClicked);
    }

    @Override
    public void initData2()
    {
        alertEntity = getIntent().getParcelableExtra("alarm_entity");
        // With no entity there is nothing to show, so the activity closes before any view lookup.
        if (alertEntity == null)
        {
            finish();
            return;
        }

        pageContainer = findViewById(R.id.activity_root);
        titleView = findViewById(R.id.tv_title);

        titleView.setText(alertEntity.getTitle());

        final TextView summaryView = findViewById(R.id.tv_summary_text);
        summaryView.setText(alertEntity.getDescription());

        headerView = findViewById(R.id.btn_back);

        final TextView areaText = findViewById(R.id.tv_area_text);
        areaText.setText(alertEntity.getArea());

        // Only looked up here. Their text waits for onDataLoaded and the city time zone.
        startTimeText = findViewById(R.id.tv_start_t_text);
        endTimeText = findViewById(R.id.tv_end_t_text);

        final TextView sourceText = findViewById(R.id.tv_source_text);
        sourceText.setText(alertEntity.getSource());

        final TextView contentText = findViewById(R.id.tv_content_text);
        contentText.setText(alertEntity.getContent());

        adPlaceholder = findViewById(R.id.ad_switch_view);
        giftSwitchView = findViewById(R.id.iv_gift_cover);
        AdHelper.bindGiftSwitch(this, giftSwitchView);

        animateViews();
        PageTracker.e();
    }
}
