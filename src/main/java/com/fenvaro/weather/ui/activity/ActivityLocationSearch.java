/*
 * Restyles the city-search screen from its base class. It gives the search field a 40 dp dark
 * rounded shape and removes the back button's left margin. It then uses either the shared
 * background or a fixed sunny-day drawable, depending on AppSettings.isBackgroundEnabled().
 */
package com.fenvaro.weather.ui.activity;

import androidx.constraintlayout.widget.ConstraintLayout;

import background.BackgroundManager;

import com.fenvaro.weather.base.databinding.ActivityCitiesSearchBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityCitiesSearchBase;

import settings.AppSettings;

import util.DisplayUtils;

import weather.forecast.channel.R;

public class ActivityLocationSearch extends ActivityCitiesSearchBase<ActivityCitiesSearchBaseBinding> {
    @Override
    public void changeUi() {
        viewBinding.searchView.setBackgroundResource(R.drawable.background_rect_round_search_dark);
        // The height is changed in place on the existing layout params, converted from 40 dp to
        // pixels.
        viewBinding.searchView.getLayoutParams().height = (int) DisplayUtils.dpToPx(40);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewBinding.btnBack.getLayoutParams();
        layoutParams.leftMargin = 0;
        // Setting the params again makes the button request a new layout with the zero margin.
        viewBinding.btnBack.setLayoutParams(layoutParams);

        if (AppSettings.isBackgroundEnabled()) {
            BackgroundManager.Holder.INSTANCE.applyBackground(this, viewBinding.activityRoot);
        } else {
            // With backgrounds off, the sunny-day drawable goes on the window's decor view instead
            // of activityRoot.
            getWindow().getDecorView().setBackgroundResource(R.drawable.bg_day_sunny);
        }
    }

    public final void initSearchExtras() {

    }

    /** The base's Japanese city picker (shown in a JP locale) is this screen's only user. */
    @Override
    public final boolean supportsJpCities() {
        return true;
    }
}
