/*
 * City-management screen built on ActivityWeatherManageBase. It supplies the city list from
 * WeatherDataSource, builds a CityManageAdapter when the base sets up its views, sends picked
 * cities to ActivityWeatherMain and lets AdHelper decide whether ads show. hideContent fades and
 * enlarges the root view; the share screen calls it. onResume runs showContent to animate the root
 * back.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.constraintlayout.widget.ConstraintLayout;

import background.BackgroundManager;

import com.fenvaro.weather.base.databinding.ActivityWeatherManageBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;

import java.util.List;

import adapter.CityManageAdapter;

import android.app.Activity;

import com.fenvaro.weather.ui.pager.ActivityWeatherMain;

import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;
import promo.sdk.core.app.AdHelper;

import util.DisplayUtils;

import weather.forecast.channel.R;

public class ActivityWeatherManage extends ActivityWeatherManageBase<ActivityWeatherManageBaseBinding> {

    public CityManageAdapter cityAdapter;

    public final void initExtraEvents() {

    }

    @Override
    public final void changeUi() {
        // The sunny drawable is set before applyBackground runs on the same root at the end of
        // this method.
        viewBinding.activityRoot.setBackgroundResource(R.drawable.bg_day_sunny);
        viewBinding.searchView.setBackgroundResource(R.drawable.background_rect_round_search_dark);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewBinding.searchView.getLayoutParams();
        // 40 dp high with 10 dp margins on each side, converted to pixels by DisplayUtils.dpToPx.
        layoutParams.height = (int) DisplayUtils.dpToPx(40);
        layoutParams.leftMargin = (int) DisplayUtils.dpToPx(10);
        layoutParams.rightMargin = (int) DisplayUtils.dpToPx(10);
        viewBinding.searchView.setLayoutParams(layoutParams);

        BackgroundManager.Holder.INSTANCE.applyBackground(this, viewBinding.activityRoot);
    }

    public final void onEditStart() {

    }

    public final void onEditEnd() {

    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ActivityWeatherManage.class);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public final List<WeatherData> getLocationList() {
        return WeatherDataSource.getCities();
    }

    public final void initAdapter() {
        cityAdapter = new CityManageAdapter(ActivityWeatherManage.this);
    }

    public final void initExtraViews() {

    }

    /** The base's view hook: builds the city adapter, then this screen's extra views. */
    @Override
    public final void initLocationView() {
        initAdapter();
        initExtraViews();
    }

    @Override
    public final boolean isAdEnabled() {
        return AdHelper.isAdEnabled();
    }

    /** A city picked here opens on the main screen. */
    @Override
    public final Class<? extends Activity> getTargetActivity() {
        return ActivityWeatherMain.class;
    }

    public final void initExtraData() {

    }

    public void hideContent() {
        // Skips the animation when the root is already fully transparent.
        if (viewBinding.activityRoot.getAlpha() != 0f) {
            // Over 400 ms the root fades to 0 and grows to 120 percent on both axes.
            viewBinding.activityRoot.animate().alpha(0f).scaleX(1.2f).scaleY(1.2f).setDuration(400).start();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume restores content hidden by hideContent, for example after returning from the
        // share screen.
        showContent();
    }

    // Animates back to full size and opacity only when alpha and both scales are off their normal value
    public void showContent() {
        // After hideContent (alpha 0, scale 1.2), all three values become 1 and the animation
        // runs. At rest (alpha 1, scale 1), all three are 0 and nothing runs.
        float alpha = viewBinding.activityRoot.getAlpha() != 1 ? 1 : 0;
        float scaleX = viewBinding.activityRoot.getScaleX() != 1 ? 1 : 0;
        float scaleY = viewBinding.activityRoot.getScaleY() == 1 ? 0 : 1;
        if (alpha != 0 && scaleX != 0 && scaleY != 0) {
            viewBinding.activityRoot.animate().alpha(alpha).scaleX(scaleX).scaleY(scaleY).setDuration(500).start();
        }
    }
}
