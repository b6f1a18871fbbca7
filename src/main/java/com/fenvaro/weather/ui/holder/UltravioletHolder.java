/*
 * Shows the UV index card. updateWeatherData takes the first hourly entry and sets the level, icon
 * tint and label. startLevelAnimation then sweeps the line view's bubble from 0 to the line's
 * distance over two seconds, recolouring it by how far it has travelled. initViews must run first,
 * since every other method uses the views it looks up.
 */
package com.fenvaro.weather.ui.holder;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import atreides.app.weather.base.entities.HourlyWeatherEntity;

import com.fenvaro.app.base.widget.view.UvLevelLineView;

import lib.shared.weather.base.model.WeatherData;
import weather.shared.app.base.theme.ThemeHelper;
import lib.weather.base.core.utils.NetworkUtils;
import lib.weather.main.event.PageTracker;

import java.util.List;

import weather.forecast.channel.R;

/**
 * 紫外线道
 */
public class UltravioletHolder extends BaseHolder {
    public UvLevelLineView levelLineView;
    public ImageView levelIcon;
    public TextView levelText;
    public ViewGroup container;

    public UltravioletHolder(View view) {
        super(view);
    }

    @Override
    public void initViews(View view) {
        AppCompatTextView tvTitle = view.findViewById(R.id.tv_title);
        AppCompatTextView tvSubTitle = view.findViewById(R.id.sub_title_btn);
        tvTitle.setText(view.getResources().getString(R.string.uv_index));
        tvSubTitle.setVisibility(View.GONE);
        container=view.findViewById(R.id.holder_uv);
        levelLineView = view.findViewById(R.id.level_line_view);
        levelText = view.findViewById(R.id.tv_ultraviolet_level_text);
        levelIcon = view.findViewById(R.id.iv_ultraviolet_level);
        // Taps on the label or the icon only report to PageTracker; they change nothing on screen.
        View.OnClickListener listener = v -> PageTracker.onUvLevelClicked();
        levelText.setOnClickListener(listener);
        levelIcon.setOnClickListener(listener);
    }

    public final void startLevelAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0, levelLineView.getDistance());
        animator.setDuration(2000);
        animator.addUpdateListener(this::updateLevelColor);
        animator.start();
    }

    private void updateLevelColor(ValueAnimator animator) {
        float value = (float) animator.getAnimatedValue();
        // The line width is split into 12 equal steps, and the colour index follows the travelled
        // value: up to 2 steps gives 0, up to 5 gives 1, up to 7 gives 2, up to 10 gives 4, and
        // beyond 10 gives 5. For a width of 240 each step is 20, so a value of 150 falls in (140,
        // 200] and gets index 4. A negative value matches no branch and keeps the previous colour.
        float perWidth = levelLineView.setLevelWidth() / 12f;
        if (value >= 0 && value <= perWidth * 2) {
            levelLineView.setBubbleColor(0);
        } else if (value > perWidth * 2 && value <= perWidth * 5) {
            levelLineView.setBubbleColor(1);
        } else if (value > perWidth * 5 && value <= perWidth * 7) {
            levelLineView.setBubbleColor(2);
        } else if (value > perWidth * 7 && value <= perWidth * 10) {
            levelLineView.setBubbleColor(4);
        } else if (value > perWidth * 10) {
            levelLineView.setBubbleColor(5);
        }
        levelLineView.setOffset(value);
    }


    @SuppressLint("SetTextI18n")
    public void updateWeatherData(WeatherData weatherData) {
        if (weatherData == null) return;
        this.weatherData=weatherData;
        List<HourlyWeatherEntity> list = weatherData.getHourlyWeathers();

        if (!NetworkUtils.isEmpty(list)) {
            HourlyWeatherEntity firstHour = list.get(0);

            // A null first entry returns before the theme is applied, while an empty list skips
            // straight to applying it.
            if (firstHour == null) return;

            levelLineView.setLevel(firstHour.getUvIndex());
            // The offset is first set to the end, so the bubble sits at its final place until the
            // animation starts over from 0.
            this.levelLineView.setOffset(levelLineView.getDistance());

            int levelColor = levelLineView.getLevelColor(firstHour.getUvIndex());
            levelIcon.setColorFilter(levelColor);
            levelText.setText(" " + firstHour.getUvLevelText());
            startLevelAnimation();
        }
        ThemeHelper.applyTheme(container,getContext().getTheme());
    }

}
