/*
 * Hosts a MarsView that is created in code and placed behind the layout's views, together with a
 * list of daily Mars entries. The view's listener updates the progress bar while loading, hides
 * the daily list on touch, starts observing Mars weather once Mars becomes visible, and toggles
 * the title bar while a page shows. Back presses close the daily list first, then an open pane,
 * then an open page, and only after that leave the screen. onDestroy calls removeJavascript on the
 * view before the base teardown.
 */
package com.fenvaro.weather.ui.activity;

import launcher.ActivityLauncher;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvaro.weather.base.databinding.ActivityMarsNowBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.view.mars.MarsView;
import com.fenvaro.weather.view.mars.MarsWeaViewModel;

import listeners.DailyClickListener;
import listeners.MarsBackClickListener;

import callbacks.MarsWeatherObserver;

import mars.MarsDailyAdapter;

import weather.forecast.channel.R;

public class ActivityMarsNow extends BaseActivity<ActivityMarsNowBinding> {

    public static void actionStart(Context context) {
        ActivityLauncher.start(context, ActivityMarsNow.class);
    }

    @Override
    public final void initConfig() {
    }

    public MarsView marsView;
    public MarsDailyAdapter dailyAdapter;
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void initView() {
        // A 180-degree rotation around the Y axis mirrors the background horizontally.
        mBinding.marsBackground.setRotationY(180);
        mBinding.rvMarsDaily.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        dailyAdapter = new MarsDailyAdapter(this);
        mBinding.rvMarsDaily.setAdapter(dailyAdapter);

        marsView = new MarsView(this);
        ConstraintLayout root = findViewById(R.id.activity_root);
        // Index 0 makes the MarsView the root's first child, so it draws beneath the views
        // declared in the layout.
        root.addView(marsView, 0);
        // Fill from the top of the parent down to the banner
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0);
        // A height of 0 means match-constraint, so these two constraints set the height. The value
        // 0 for topToTop is ConstraintLayout's PARENT_ID.
        params.topToTop = 0;
        params.bottomToTop = R.id.layout_banner;
        marsView.setLayoutParams(params);

        marsView.setOnMarsTouchListener(new MarsView.OnMarsEventListener() {
            @Override
            public void onLoadProgress(int progress) {
                // The animated setProgress overload exists only from API 24 (N) onward.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mBinding.loadingPb.setProgress(progress, true);
                } else {
                    mBinding.loadingPb.setProgress(progress);
                }
                if (progress == 100) {
                    // At 100 percent, OnDrawCompleted runs 1.5 s later, posted on the root view.
                    mBinding.activityRoot.postDelayed(() -> OnDrawCompleted(), 1500);
                }
            }

            @Override
            public void onTouch() {
                if (mBinding.rvMarsDaily.getVisibility() == View.VISIBLE) {
                    mBinding.rvMarsDaily.setVisibility(View.GONE);
                }
            }

            @Override
            public void onMarsVisible(boolean visible) {
                if (visible) {
                    // Every visible event makes this call again with a new MarsWeatherObserver,
                    // created with code 6.
                    MarsWeaViewModel.getMarsWeaBeanMutableLiveData().f(ActivityMarsNow.this,
                            new MarsWeatherObserver(ActivityMarsNow.this, 6));
                }
            }

            @Override
            public void onPageVisible(boolean visible) {
                // INVISIBLE hides the title bar while a page is shown but keeps its space in the
                // layout.
                mBinding.layoutViewTitle.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
            }
        });
    }

    @Override
    public final void initEvent() {
        mBinding.btnDaily.setOnClickListener(new DailyClickListener(this, 10));
        mBinding.btnBack.setOnClickListener(new MarsBackClickListener(this, 11));
    }

    private void OnDrawCompleted() {
    }

    @Override
    public void onBackPressed() {
        if (mBinding.rvMarsDaily.getVisibility() == View.VISIBLE) {
            mBinding.rvMarsDaily.setVisibility(View.GONE);
        } else {
            // When both are shown, the pane closes first and the page needs a second back press.
            if (marsView.isShowPane()) {
                marsView.closePane();
            } else if (marsView.isShowPage()) {
                marsView.closePage();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // marsView is created in initView, so this call relies on initView having run.
        marsView.removeJavascript();
        super.onDestroy();
    }
}
