package com.fenvaro.weather.base.ui.activity;

import android.view.View;

import com.fenvaro.weather.base.databinding.ActivityWeatherTrendBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import DataModels.DailyItem;
import app.ui.listeners.MainClickListener;

/**
 * Daily trend charts (shared by app variants): feel-like, visibility, precipitation, wind speed and
 * UV index cards in one vertical scrollView. The "position" extra names the card the screen was
 * opened for; scrollToPosition brings it into view once the charts are filled.
 */
public class ActivityWeatherTrendBase extends BaseActivity<ActivityWeatherTrendBaseBinding> {
    public static final int POSITION_FEEL_LIKE = 0;
    public static final int POSITION_VISIBILITY = 1;
    public static final int POSITION_PRECIPITATION = 2;
    public static final int POSITION_WIND_SPEED = 3;
    public static final int POSITION_UV_INDEX = 4;

    /** The days the daily charts show, one chart column each. */
    public List<DailyItem> chartItems = new ArrayList<>();

    @Override
    public void initViews() {
        viewBinding.uvIndexInfo.setOnClickListener(new MainClickListener(1, this));
        // Each chart follows its scroll view, so its current item is the column under the indicator.
        viewBinding.windSpeedScroll.setLineChartView(viewBinding.windSpeedChart);
        viewBinding.precipitationScroll.setLineChartView(viewBinding.precipitationChart);
        viewBinding.uvIndexScroll.setLineChartView(viewBinding.uvIndexChart);
    }

    @Override
    public void initData() {
    }

    /** Scrolls the screen to the card named by the intent's "position" extra. */
    public void scrollToPosition() {
        int position = getIntent().getIntExtra("position", POSITION_FEEL_LIKE);
        View card;
        switch (position) {
            case POSITION_VISIBILITY: card = viewBinding.visibilityScroll; break;
            case POSITION_PRECIPITATION: card = viewBinding.precipitationScroll; break;
            case POSITION_WIND_SPEED: card = viewBinding.windSpeedScroll; break;
            case POSITION_UV_INDEX: card = viewBinding.uvIndexScroll; break;
            default: card = viewBinding.feelLikeScroll; break;
        }
        scrollToCard(card);
    }

    /** Brings the feel-like chart into view. */
    public void showFeelLikeTrend() {
        scrollToCard(viewBinding.feelLikeScroll);
    }

    /** Shows the feel-like chart from its first day. */
    public void showFeelLikeInfo() {
        viewBinding.feelLikeScroll.smoothScrollTo(0, 0);
        showFeelLikeTrend();
    }

    /** Scrolls the vertical scrollView so that the card holding view is at the top. */
    public void scrollToCard(View view) {
        int top = 0;
        View v = view;
        while (v != null && v != viewBinding.scrollView) {
            top += v.getTop();
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        viewBinding.scrollView.smoothScrollTo(0, top);
    }
}
