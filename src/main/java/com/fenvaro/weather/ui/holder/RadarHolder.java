/*
 * Binds the radar card: it titles the card, shows the sub-title button, sizes the wind background
 * image to the screen, and sends taps on the button, the radar view or the background to
 * RadarActivity. initViews must run before playRadarAnimation or any click handler, since it sets
 * radarView, whose context they all use.
 */
package com.fenvaro.weather.ui.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenvaro.weather.ui.activity.RadarActivity;
import com.opensource.svgaplayer.SVGAImageView;

import lib.shared.weather.base.model.WeatherData;
import weather.common.util.DensityUtil;
import launcher.ActivityLauncher;

import weather.forecast.channel.R;

public class RadarHolder extends BaseHolder {

    public SVGAImageView radarView;

    public RadarHolder(View view) {
        super(view);
    }

    @Override
    public void initViews(View view) {
        AppCompatTextView tvTitle = view.findViewById(R.id.tv_title);
        AppCompatTextView tvSubTitle = view.findViewById(R.id.sub_title_btn);
        tvTitle.setText(view.getResources().getString(R.string.radar_map));
        tvSubTitle.setVisibility(View.VISIBLE);

        radarView = view.findViewById(R.id.iv_weather_radar);
        AppCompatImageView ivPlaneBg = view.findViewById(R.id.iv_weather_windy_bg);
        // The background is as wide as the screen less 36dp and keeps a 720:400 ratio; a 1080 px
        // screen at density 3 gives 1080 - 108 = 972 px wide and 972 * 400 / 720 = 540 px high.
        int width = (int) (DensityUtil.getScreenWidth(radarView.getContext()) - DensityUtil.dp2px(36));
        ViewGroup.LayoutParams params = ivPlaneBg.getLayoutParams();
        params.width = width;
        params.height = (int) (width * 400f / 720f);
        ivPlaneBg.setLayoutParams(params);

        tvSubTitle.setOnClickListener(this::openRadarFromButton);
        radarView.setOnClickListener(this::openRadarFromMap);
        ivPlaneBg.setOnClickListener(this::openRadarFromWindy);

    }

    public void playRadarAnimation(WeatherData data){
        // radarView stays null until initViews has run, so the call is skipped before then.
        if (radarView != null) {
            radarView.startAnimation();
        }
    }

    private void openRadarFromButton(View view) {
        ActivityLauncher.start(radarView.getContext(), RadarActivity.class);
    }

    private void openRadarFromMap(View view) {
        ActivityLauncher.start(radarView.getContext(), RadarActivity.class);
    }

    private void openRadarFromWindy(View view) {
        ActivityLauncher.start(radarView.getContext(), RadarActivity.class);
    }
}
