/*
 * Base screen for the daily forecast. A tab strip (dailyRv) is linked to a two-page ViewPager2
 * (dailyPager) and to the app bar. initViews builds the pager and tab adapters, a divider paint,
 * and a minimum tab height chosen by font scale. initData registers the back button, the app-bar
 * offset listener and a scroll listener. Those two listeners share appBarOffset and alphaFactor,
 * so tab children keep the same shift and card alpha while scrolling. onDestroy clears
 * ForecastCache and HourlyCache.
 */
package com.fenvaro.weather.base.ui.activity;

import concurrent.AppExecutors;
import ads.UnitPreferences;

import adapters.DailiesAdapter;
import adapters.DailyPagerAdapter;

import weather.ads.AdManager;

import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.weather.callbacks.HealthDetailClickListener;
import app.weather.callbacks.IntentStationRunnable;
import app.weather.callbacks.JmaReportClickListener;

import com.fenvaro.weather.base.R;
import com.fenvaro.weather.base.databinding.ActivityWeatherDailyBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.google.android.material.appbar.AppBarLayout;

import density.DensityUtils;

import forecast.ForecastCache;
import forecast.HourlyCache;

import listeners.AppBarStateListener;

import observers.RadarLayerObserver;

public abstract class ActivityWeatherDailyBase<T extends ActivityWeatherDailyBaseBinding> extends BaseActivity<T> {
    public static final int DEFAULT_CODE = 0;
    public DailiesAdapter tabAdapter;
    public DailyPagerAdapter pagerAdapter;
    public int currentPage = 0;
    /**
     * Passed to DailyPagerAdapter as the page count.
     */
    public final int pageCount = 2;

    /**
     * Last app-bar offset, written by offsetListener and read by the scroll listener to restyle
     * children that scroll into view.
     */
    public int appBarOffset;
    public float alphaFactor;

    public final AppBarStateListener offsetListener = new AppBarStateListener() {
        @Override
        public final void onStateChanged(AppBarLayout appBarLayout, AppBarStateListener.State state, int verticalOffset) {
            appBarOffset = verticalOffset;
            // Fades the cards as the bar collapses. With a total scroll range of 200, an offset of
            // -100 gives 0.85 - 0.5 = 0.35, and -200 gives -0.15, clamped to 0. Fully expanded
            // overrides the 0.85 to 1.
            alphaFactor = Math.max(0.85F - Math.abs(verticalOffset) / (appBarLayout.getTotalScrollRange() * 1f), 0);
            if (state == AppBarStateListener.State.EXPANDED) {
                alphaFactor = 1;
                for (int i = 0; i < viewBinding.dailyRv.getChildCount(); i++) {
                    View view = viewBinding.dailyRv.getChildAt(i);
                    view.findViewById(R.id.card_view).setAlpha(1);
                }
            }
            // Shifts each tab child down by the collapsed distance so the row stays in place while
            // the bar moves.
            for (int i = 0; i < viewBinding.dailyRv.getChildCount(); i++) {
                viewBinding.dailyRv.getChildAt(i).setTranslationY(Math.abs(verticalOffset));
                viewBinding.dailyRv.getChildAt(i).findViewById(R.id.card_view).setAlpha(alphaFactor);
            }
        }
    };

    public abstract boolean isSupportSwipe();

    public abstract boolean isListStyle();

    public boolean switchStyle() {
        return isListStyle();
    }

    public abstract void changeUi();

    public abstract String getPageTitle();

    public abstract boolean isAnimEnabled();

    public boolean isAnimIcon() {
        return isAnimEnabled();
    }

    public abstract int getBgColorRes();

    public int getPageContentBg() {
        return getBgColorRes();
    }

    public abstract int getDividerColor();

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The caches are static, so they are emptied here to avoid keeping this screen's forecast
        // data after it closes.
        ForecastCache.cache.clear();
        HourlyCache.cache.clear();
    }

    @Override
    public final void initViews() {
        AdManager.adShownFlag = true;
        changeUi();
        viewBinding.titleView.tvTitle.setText(getString(R.string.daily_forecast));
        if (rtl) {
            viewBinding.titleView.btnBack.setRotation(180);
        }
        // switchStyle() decides list or non-list pages, and pageCount fixes the pager at 2 pages.
        DailyPagerAdapter pagerAdapter = new DailyPagerAdapter(
                getSupportFragmentManager(), getLifecycle(), switchStyle(), pageCount);
        this.pagerAdapter = pagerAdapter;
        viewBinding.dailyPager.setAdapter(pagerAdapter);
        viewBinding.dailyPager.setOrientation(RecyclerView.HORIZONTAL);
        AppExecutors.getInstance().diskIO.execute(new IntentStationRunnable(this, 0));
        // Rounded, anti-aliased paint in the subclass divider color, used by the DividerDecorator
        // added to dailyRv.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(getDividerColor());

        viewBinding.dividerView.setBackgroundColor(getDividerColor());

        tabAdapter = new DailiesAdapter(this);

        viewBinding.dailyRv.setScrollPageAnim(true);
        viewBinding.dailyRv.setupViewPager(viewBinding.dailyPager);
        viewBinding.dailyRv.setTabAdapter(tabAdapter);
        viewBinding.dailyRv.setupAppBarLayout(viewBinding.appBar);
        viewBinding.dailyRv.decorators.add(new DividerDecorator(paint));
        // Uses exact float comparisons against fixed scales. Any other value falls back to 95dp,
        // the same as scale 1.0.
        float scale = UnitPreferences.getFontScale();
        if (scale == 1.45f) {
            viewBinding.dailyRv.setMinimumHeight((int) DensityUtils.dpToPx(114));
        } else if (scale == 1.3f) {
            viewBinding.dailyRv.setMinimumHeight((int) DensityUtils.dpToPx(108));
        } else if (scale == 1.15F) {
            viewBinding.dailyRv.setMinimumHeight((int) DensityUtils.dpToPx(104));
        } else if (scale == 1.00F) {
            viewBinding.dailyRv.setMinimumHeight((int) DensityUtils.dpToPx(95));
        } else if (scale == 0.85f) {
            viewBinding.dailyRv.setMinimumHeight((int) DensityUtils.dpToPx(90));
        } else {
            viewBinding.dailyRv.setMinimumHeight((int) DensityUtils.dpToPx(95));
        }

        RadarLayerObserver.INSTANCE.observe(this, new JmaReportClickListener(this, 0));
    }

    @Override
    public final void initData() {
        viewBinding.titleView.btnBack.setOnClickListener(new HealthDetailClickListener(this, 1));
        viewBinding.appBar.addOnOffsetChangedListener(offsetListener);
        // Reapplies the stored offset and alpha whenever the tab strip scrolls, because newly
        // bound children do not get the offset listener's values.
        viewBinding.dailyRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                for (int i = 0; i < viewBinding.dailyRv.getChildCount(); i++) {
                    viewBinding.dailyRv.getChildAt(i).setTranslationY(Math.abs(appBarOffset));
                    viewBinding.dailyRv.getChildAt(i).findViewById(R.id.card_view).setAlpha(alphaFactor);
                }
            }
        });
    }
}
