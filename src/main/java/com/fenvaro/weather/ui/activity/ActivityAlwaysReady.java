/*
 * Restyles the always-ready screen that its base class builds. The four cards get a dark rounded
 * background, the sunscreen, coat and umbrella icons are tinted white, and the shared background
 * is applied to the root view.
 */
package com.fenvaro.weather.ui.activity;

import launcher.ActivityLauncher;

import android.content.Context;
import android.graphics.Color;

import background.BackgroundManager;

import com.fenvaro.weather.base.databinding.ActivityAlwaysReadyBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityAlwaysReadyBase;

import weather.forecast.channel.R;

public class ActivityAlwaysReady extends ActivityAlwaysReadyBase<ActivityAlwaysReadyBaseBinding> {

    public static void actionStart(Context context) {
        // Opens the screen through ActivityLauncher without any extras.
        ActivityLauncher.start(context, ActivityAlwaysReady.class);
    }

    @Override
    public void changeUiStyle() {
        mBinding.cardViewOne.setBackgroundResource(R.drawable.background_rect_round_item_dark_50);
        mBinding.cardViewTwo.setBackgroundResource(R.drawable.background_rect_round_item_dark_50);
        mBinding.cardViewThree.setBackgroundResource(R.drawable.background_rect_round_item_dark_50);
        mBinding.cardViewFour.setBackgroundResource(R.drawable.background_rect_round_item_dark_50);

        // setColorFilter tints each icon's drawable white, replacing its own colours.
        mBinding.ivSunscreenIcon.setColorFilter(Color.WHITE);
        mBinding.ivCoatIcon.setColorFilter(Color.WHITE);
        mBinding.ivUmbrellaIcon.setColorFilter(Color.WHITE);

        // Runs after the card and icon changes, on the layout's root view.
        BackgroundManager.Holder.INSTANCE.applyBackground(this, mBinding.activityRoot);
    }
}
