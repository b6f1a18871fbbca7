/*
 * Lists the weather alerts of the current city and opens one in AlarmDetailActivity when it is
 * tapped. initData2 looks up the views and shows the plain alert title while a progress bar is
 * visible. afterViewsReady observes AppViewModel.getCurrent(); each CityWeather with a city is
 * stored in helper and posts refreshRunnable to the handler. showAlarms then hides the progress
 * bar and either closes the screen when there are no alerts, or titles the page with the city name
 * and binds a fresh AlarmAdapter. Back slides the page out to the right before finishing.
 */
package com.fenvaro.weather.ui.activity;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvaro.app.base.ui.activity.BaseActivity;
import com.fenvaro.weather.adapter.AlarmAdapter;

import c.a.a.a.d.CityWeather;

import d.d.b.a.AppViewModel;
import lib.weather.base.core.utils.NetworkUtils;
import lib.weather.main.event.PageTracker;

import promo.sdk.core.app.AdHelper;

import weather.forecast.channel.R;

public class AlarmsActivity extends BaseActivity
{
    public ProgressBar progressBar;
    public RecyclerView alarmRecycler;

    private void onBackClicked(View view)
    {
        onBackPressed();
    }

    /**
     * Runs on the handler after onDataLoaded. Each run builds a new AlarmAdapter, so a repeated
     * data update replaces the list instead of adding to it.
     */
    private void showAlarms()
    {
        progressBar.setVisibility(View.GONE);

        // An empty alert list ends the screen as soon as data with a city arrives.
        if (NetworkUtils.isEmpty(helper.getAlerts()))
        {
            finish();
            return;
        }

        // The title is the R.string.alert text, then " · ", then the city name, for example
        // "<alert text> · Oslo" for a city named Oslo.
        final String location = getString(R.string.alert)
            + " \u00b7 " + helper.getCity().getName();
        titleView.setText(location);
        // The adapter holds the list returned by helper.getAlerts(), so taps resolve items against
        // that same list.
        final AlarmAdapter alarmAdapter
            = new AlarmAdapter(R.layout.item_alarm_list, helper.getAlerts());
        alarmRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        alarmRecycler.setAdapter(alarmAdapter);
        alarmAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom);
        PageTracker.e();
        alarmAdapter.setOnItemClickListener((adapter, view, position) ->
        {
            // The tapped alert is marked read before the detail screen is started.
            helper.markAlertRead(alarmAdapter.getItem(position).getAlertId());
            AlarmDetailActivity.actionStart(AlarmsActivity.this, alarmAdapter.getItem(position));
        });
    }

    /**
     * Held in a final field so the same Runnable instance is posted each time data arrives.
     */
    public final Runnable refreshRunnable = this::showAlarms;

    private void onDataLoaded(CityWeather city)
    {
        this.helper = city;
        if (city == null || city.getCity() == null)
        {
            return;
        }

        // onDataLoaded returns early on null data or a null getCity(), so showAlarms only ever sees a
        // non-null helper.getCity().
        getHandler().post(refreshRunnable);
    }

    public static void actionStart(Context context)
    {
        Intent intent = new Intent(context, AlarmsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_alarms;
    }

    @Override
    public void afterViewsReady()
    {
        AppViewModel.getCurrent().observe(this, this::onDataLoaded);
    }

    @Override
    public void onBackPressed()
    {
        // With no visible page there is nothing to slide, so the default back behaviour runs at
        // once.
        if (pageContainer == null || pageContainer.getVisibility() != View.VISIBLE)
        {
            super.onBackPressed();
            return;
        }

        PageTracker.i();
        // A translationX equal to the width moves the page fully past its right edge; a width of
        // 1080 px ends at 1080. finish runs only when the slide ends, so a cancelled slide leaves
        // the activity open.
        pageContainer.animate()
            .setDuration(260)
            .translationX(pageContainer.getWidth())
            .setListener(new Animator.AnimatorListener()
            {
                @Override
                public void onAnimationStart(Animator animation)
                {

                }

                @Override
                public void onAnimationEnd(Animator animation)
                {
                    finish();
                }

                @Override
                public void onAnimationCancel(Animator animation)
                {

                }

                @Override
                public void onAnimationRepeat(Animator animation)
                {

                }
            })
            .start();
    }

    @Override
    public void initViews()
    {
        headerView.setOnClickListener(this::onBackClicked);
    }

    @Override
    public void initData2()
    {
        pageContainer = findViewById(R.id.activity_root);
        titleView = findViewById(R.id.tv_title);
        titleView.setText(getString(R.string.alert));
        headerView = findViewById(R.id.btn_back);

        adPlaceholder = findViewById(R.id.ad_switch_view);
        giftSwitchView = findViewById(R.id.iv_gift_cover);
        AdHelper.bindGiftSwitch(this, giftSwitchView);

        // This progress bar id comes from the Umeng crash library's R class, not the app's own R.
        progressBar = findViewById(com.umeng.umcrash.R.id.progress_circular);

        alarmRecycler = findViewById(R.id.alarm_recycler);
        PageTracker.e();
    }
}
