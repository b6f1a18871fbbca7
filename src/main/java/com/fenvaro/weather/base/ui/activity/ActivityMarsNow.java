package com.fenvaro.weather.base.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvaro.weather.base.databinding.ActivityMarsNowBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.view.mars.MarsView;

import app.ui.listeners.ActionClickListener;
import app.weather.callbacks.ActivityClickListener;

/**
 * Mars weather screen (shared by app variants): a MarsView page behind the inflated layout. The
 * page's script reports splash, page and pane changes; the app.ui.runnable tasks update this
 * screen's views through its MarsListener.
 */
public class ActivityMarsNow extends BaseActivity<ActivityMarsNowBinding> {
    public static final int DEFAULT_MODE = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_INDEX = 0;

    public MarsView marsView;

    @Override
    public void initViews() {
        // Mirrors the background horizontally.
        viewBinding.marsBackground.setRotationY(180);
        viewBinding.rvMarsDaily.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        marsView = new MarsView(this);
        // Index 0 puts the page beneath every view from the layout.
        viewBinding.activityRoot.addView(marsView, 0, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        marsView.setOnMarsTouchListener(new MarsListener(this));
        viewBinding.btnBack.setOnClickListener(new ActionClickListener(this, 1));
        viewBinding.btnDaily.setOnClickListener(new ActivityClickListener(this, 0));
    }

    @Override
    public void initData() {
    }

    @Override
    public void onBackPressed() {
        // Back first closes the daily list, then leaves the screen.
        if (viewBinding.rvMarsDaily.getVisibility() == View.VISIBLE) {
            viewBinding.rvMarsDaily.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /** The MarsView's listener: gives the page's tasks this screen. */
    public static final class MarsListener implements MarsView.OnMarsTouchListener {
        public final ActivityMarsNow outer;

        public MarsListener(ActivityMarsNow outer) {
            this.outer = outer;
        }
    }
}
