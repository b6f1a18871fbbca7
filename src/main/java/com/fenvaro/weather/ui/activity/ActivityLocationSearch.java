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
        mBinding.searchView.setBackgroundResource(R.drawable.background_rect_round_search_dark);
        // 40 dp, which is 120 px on a density-3 screen.
        mBinding.searchView.getLayoutParams().height = (int) DisplayUtils.dpToPx(40);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.btnBack.getLayoutParams();
        layoutParams.leftMargin = 0;
        mBinding.btnBack.setLayoutParams(layoutParams);

        // With the background setting off, the window gets the fixed sunny-day drawable instead of
        // the shared background.
        if (AppSettings.isBackgroundEnabled()) {
            BackgroundManager.Holder.INSTANCE.applyBackground(this, mBinding.activityRoot);
        } else {
            getWindow().getDecorView().setBackgroundResource(R.drawable.bg_day_sunny);
        }
    }

    @Override
    public final void initSearchExtras() {

    }
}
