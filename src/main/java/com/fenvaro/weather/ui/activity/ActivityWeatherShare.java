/*
 * Share screen with a three-page ViewPager2 of ShareFragment instances, each given its page index,
 * and a page indicator kept in step by IndicatorPageCallback. During setup it walks
 * ActivityStack.activities and hides the content of the other known screens behind it.
 * ActivityWeatherManage, for one, brings its content back in its onResume. Current weather reaches
 * a ShareWeatherObserver (code 1), and initData wires the share and back buttons.
 */
package com.fenvaro.weather.ui.activity;

import launcher.ActivityLauncher;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.databinding.ActivityWeatherShareBinding;
import com.fenvaro.weather.ui.pager.ActivityWeatherMain;
import com.fenvaro.weather.view.widget.view.ViewPager2Indicator;

import indicator.IndicatorPageCallback;

import app.ui.listeners.ActionClickListener;
import listeners.DetailBackClickListener;

import livedata.WeatherLiveData;

import share.ShareFragment;

import stack.ActivityStack;

import callbacks.ShareWeatherObserver;

import weather.forecast.channel.R;

public class ActivityWeatherShare extends BaseActivity<ActivityWeatherShareBinding> {
    public static final int DEFAULT_FLAG = 0;

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public final void initViews() {
        // Fade out the content of the other open screens behind the share screen
        Class<?> clz = getClass();
        // ActivityWeatherMain gets hideContentVisibleBg. ActivityWeatherManage, Current, Health,
        // Settings and DataSource get hideContent, and any other class is left untouched.
        for (Activity activity : ActivityStack.activities) {
            // Instances of this same class, such as an earlier share screen still on the stack,
            // are skipped.
            if (activity.getClass().equals(clz)) {
                continue;
            }
            // Each screen instance on the stack goes through the type checks itself.
            if (activity instanceof ActivityWeatherMain) {
                ((ActivityWeatherMain) activity).hideContentVisibleBg();
            } else if (activity instanceof ActivityWeatherManage) {
                ((ActivityWeatherManage) activity).hideContent();
            } else if (activity instanceof ActivityWeatherCurrent) {
                ((ActivityWeatherCurrent) activity).hideContent();
            } else if (activity instanceof ActivityWeatherHealth) {
                ((ActivityWeatherHealth) activity).hideContent();
            } else if (activity instanceof ActivityWeatherSettings) {
                ((ActivityWeatherSettings) activity).hideContent();
            } else if (activity instanceof ActivityWeatherDataSource) {
                ((ActivityWeatherDataSource) activity).hideContent();
            }
        }
        viewBinding.tvShareTitle.setText(getString(R.string.share));

        SharePagerAdapter pagerAdapter = new SharePagerAdapter(getSupportFragmentManager(), getLifecycle());
        viewBinding.viewPager.setAdapter(pagerAdapter);
        ViewPager2Indicator tabIndicator = viewBinding.tabIndicator;
        ViewPager2 viewPager = viewBinding.viewPager;
        // pageCount has to equal SharePagerAdapter.getItemCount(), which is 3. With loop off, the
        // indicator does not wrap past the last page.
        tabIndicator.pageCount = 3;
        tabIndicator.loop = false;
        // The callback moves the indicator as the pager changes page.
        viewPager.registerOnPageChangeCallback(new IndicatorPageCallback(tabIndicator));
        viewBinding.tabIndicator.setHasLocation(false);
        WeatherLiveData.current.observe(this, new ShareWeatherObserver(this, 1));
    }

    @Override
    public final void initData() {
        viewBinding.btnShareShare.setOnClickListener(new ActionClickListener(this, 15));
        viewBinding.btnShareBack.setOnClickListener(new DetailBackClickListener(this, 11));
    }

    public static void actionStart(Context context) {
        ActivityLauncher.start(context, ActivityWeatherShare.class);
    }

    public static final class SharePagerAdapter extends FragmentStateAdapter {

        public SharePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @Override
        public final int getItemCount() {
            // Fixed at three pages, equal to the indicator's pageCount set in initViews.
            return 3;
        }

        @Override
        public final Fragment createFragment(int position) {
            // FragmentStateAdapter may ask again for a page after dropping its fragment, so each
            // call builds a new fragment from the position alone.
            ShareFragment fragment = new ShareFragment();
            Bundle b = new Bundle();
            // The fragment receives its page index, 0 to 2, under the key "position".
            b.putInt("position", position);
            fragment.setArguments(b);
            return fragment;
        }
    }
}
