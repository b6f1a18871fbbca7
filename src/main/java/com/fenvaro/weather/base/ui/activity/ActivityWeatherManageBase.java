/*
 * Base screen for managing saved weather locations, where subclasses supply the location views,
 * the ad flag, the target activity, the location list and the UI refresh. The constructor sets up
 * an ItemTouchHelper callback whose drag rules depend on fixedCount. initViews builds a looping
 * rotation animation, calls the subclass location hook, and observes
 * WeatherDataSource.locationChanges to recompute fixedCount and call changeUi. onStart hides the
 * ad switch whenever ads are off, and initData attaches click listeners to the screen's buttons.
 */
package com.fenvaro.weather.base.ui.activity;

import ads.UnitPreferences;

import app.aqi.MultiClickListener;
import app.aqi.SearchClickDispatcher;
import app.aqi.DialogClickDispatcher;
import app.aqi.TransitionClickDispatcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.databinding.ActivityWeatherManageBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

import java.util.List;

import listeners.IndexedClickListener;

/**
 * 地点管理界面。
 */
public abstract class ActivityWeatherManageBase<T extends ActivityWeatherManageBaseBinding> extends BaseActivity<T> {
    public final static String IS_LOCATION_FAILED_COME =  "IS_LOCATION_FAILED_COME";

    public static final String SHARED_VIEW_START = "sharedViewStart";
    public static final int MANAGER_CHANGE_RESULT_CODE = 21;
    public static final int MANAGER_NOTHING_RESULT_CODE = 22;
    public static final int MANAGER_SELECT_RESULT_CODE = 20;
    public static final int START_MANAGER_REQUEST_CODE = 19;
    /**
     * Request code that onActivityResult checks; only a result code of 0x11 for this request calls
     * WeatherDataSource.reload().
     */
    public static final int START_SEARCH = 16;
    /**
     * Highest layout position that cannot be dragged: 0 when a first location index is stored, -1
     * otherwise, so with -1 no row is pinned by this check.
     */
    public int fixedCount;
    /**
     * Stays null until initViews assigns it.
     */
    public RotateAnimation rotateAnimation;

    /**
     * Always true, so every "&& locationEnabled" test below depends only on fixedCount.
     */
    public final boolean locationEnabled = true;

    public ActivityWeatherManageBase() {
        new ItemTouchHelper(
                new ItemTouchHelper.Callback() {
                    @Override
                    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                        // Rows at or below fixedCount get 0, meaning no drag or swipe directions;
                        // with fixedCount 0, position 0 returns 0.
                        final int position = viewHolder.getLayoutPosition();
                        if (position > fixedCount && locationEnabled) {
                            throw new NullPointerException();
                        } else {
                            return 0;
                        }
                    }

                    @Override
                    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
                        // Checks the drop target rather than the dragged row, so dropping onto a
                        // pinned position, for example 0 when fixedCount is 0, returns false.
                        int position = target.getLayoutPosition();
                        boolean canMove = position > fixedCount && locationEnabled;
                        if (canMove) {
                            throw new NullPointerException();
                        }
                        return canMove;
                    }

                    @Override
                    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                    }

                    @Override
                    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                        super.clearView(recyclerView, viewHolder);
                        throw new NullPointerException();
                    }

                });
        new Handler();
    }

    /**
     * 初始化定位相关视图
     */
    public abstract void initLocationView();

    /**
     * 是否开启AD
     */
    public abstract boolean isAdEnabled();

    /**
     * 需要显示的目标activity的跳转类
     */
    public abstract Class<? extends Activity> getTargetActivity();

    /**
     * 获取当前的城市列表
     */
    public abstract List<WeatherData> getLocationList();

    /**
     * 更新UI
     */
    public abstract void changeUi();


    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == START_SEARCH) {
            if (resultCode == 0x11) {
                WeatherDataSource.reload();
                throw new NullPointerException();
            }
        }
    }

    @Override
    public void onBackPressed() {
        throw new NullPointerException();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every start, but this method only hides the switch and never makes it visible
        // again.
        if (!isAdEnabled()) {
            viewBinding.adSwitchView.setVisibility(View.GONE);
        }
    }


    @Override
    public final void initViews() {
        // Makes a full 0 to 360 degree turn about the view's centre, taking 3000 ms per turn. A
        // repeat count of -1 repeats it without end, the linear interpolator keeps the speed
        // constant, and fillAfter keeps the end state after it stops.
        rotateAnimation = new RotateAnimation(0, 360,   Animation.RELATIVE_TO_SELF,  0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(3000);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setFillAfter(true);

        // Called after rotateAnimation is assigned, so the subclass hook already sees a non-null
        // animation.
        initLocationView();

        // The observer is bound to this activity's lifecycle, and change events whose index is -1
        // are ignored.
        WeatherDataSource.locationChanges.observe(this, locationChange -> {
            if (locationChange.index == -1) return;
            // With locationEnabled always true, getFirstLocationIndex() returning 3 gives
            // fixedCount 0, and returning -1 gives -1.
            fixedCount = locationEnabled ? (UnitPreferences.getFirstLocationIndex() != -1 ? 0 : -1) : -1;
            changeUi();
            getLocationList();
            getLocationList();
            throw new NullPointerException();
        });
    }

    @Override
    public final void initData() {
        viewBinding.backBtn.setOnClickListener(new MultiClickListener(1, this));
        viewBinding.searchView.setOnClickListener(new SearchClickDispatcher(2, this));
        viewBinding.locateBtn.setOnClickListener(new DialogClickDispatcher(2, this));
        viewBinding.locationBtn.setOnClickListener(new IndexedClickListener(1, this));
        viewBinding.editBtn.setOnClickListener(new TransitionClickDispatcher(2, this));
        throw new NullPointerException();
    }
}
