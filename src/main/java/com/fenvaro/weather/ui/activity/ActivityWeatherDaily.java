/*
 * Shows the daily forecast as a ViewPager2 of day pages from CityForecastAdapter, tied to a
 * horizontal tab list (dailyRv) that also follows the app bar. initViews links pager, tabs, a
 * rectangle tab indicator and the app bar offset listener, and subscribes two LiveData observers.
 * initData adds a tab scroll listener and a page listener. The app bar listener stores
 * verticalOffset and headerAlpha; both it and the scroll listener apply them to each visible tab
 * child, so tabs move down by the collapse distance and their curve views fade together. Selecting
 * a page sets the moon-phase icon for that day's date.
 */
package com.fenvaro.weather.ui.activity;

import chart.DisplayOptions;

import density.DensityUtils;
import ads.StatusBarHelper;

import app.constellation.select.ActionClickListener;
import app.constellation.select.NavigationClickListener;
import app.weather.adapters.CityForecastAdapter;
import app.weather.adapters.DailyForecastAdapter2;
import app.weather.callbacks2.DailyPagerScroller;
import app.weather.callbacks2.WeatherDailyBackgroundObserver;
import app.weather.callbacks2.WeatherDailyDataObserver;

import weather.ads.AdManager;
import weather.anim.ThunderIconListener;

import appbar.AppBarStateChangeListener;

import astronomy.MoonPhaseCalculator;

import launcher.ActivityLauncher;

import observers.RadarLayerObserver;

import DataModels.DailyItem;

import util.ListUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvaro.weather.R;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.databinding.ActivityDaliyBinding;
import com.fenvaro.weather.view.curve.CurveView;
import com.fenvaro.weather.view.widget.rvvp.TabRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * The activity passes itself to DailyForecastAdapter2 and implements its OnItemClickListener, so
 * tab taps arrive in onItemClick.
 */
public class ActivityWeatherDaily extends BaseActivity<ActivityDaliyBinding> implements DailyForecastAdapter2.OnItemClickListener {
    public static final int defaultIndex = 0;
    public CityForecastAdapter dailyAdapter;
    public DailyForecastAdapter2 tabAdapter;
    /**
     * Opacity for each tab's curve view; appBarOffsetListener computes it, and the scroll listener
     * reapplies it to children that scroll into view.
     */
    public float headerAlpha;
    /**
     * Read from the "dailyId" extra in initViews; it stays null when the single-argument
     * actionStart was used.
     */
    public String dailyId;
    public int pagerIndex = 0;
    public int statusBarHeight = 0;
    /**
     * Last app bar offset, zero when expanded and negative while collapsing; its absolute value is
     * the downward shift of each tab child.
     */
    public int verticalOffset;
    public DisplayOptions helper;
    /** How often DailyScrollTask has positioned the pager; tab taps scroll smoothly from 2 on. */
    public int scrollCount;

    /**
     * Starts the screen with no "dailyId" extra.
     */
    public static void actionStart(Context context) {
        ActivityLauncher.start(context, ActivityWeatherDaily.class);
    }

    /**
     * Puts the id under the same "dailyId" key that initViews reads back.
     */
    public static void actionStart(Context context, String dailyId) {
        Intent intent = new Intent(context, ActivityWeatherDaily.class);
        intent.putExtra("dailyId", dailyId);
        context.startActivity(intent);
    }

    @Override
    public final void initViews() {
        AdManager.adShownFlag = Boolean.TRUE;
        long startTime = System.currentTimeMillis();
        dailyId = getIntent().getStringExtra("dailyId");
        viewBinding.titleView.tvTitle.setText(getString(R.string.daily_forecast));
        int tabSize = (int) DensityUtils.dpToPx(60);
        statusBarHeight = StatusBarHelper.getStatusBarHeight(this);
        Executor executor = ListUtils.executor;

        int screenWidth = getResources().getDisplayMetrics().widthPixels;

        //tab adapter
        tabAdapter = new DailyForecastAdapter2(this);
        LinearLayoutManager tabLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        //set pagerAdapter
        dailyAdapter = new CityForecastAdapter();
        // The pager gets its adapter first; then dailyRv is given the pager, the tab adapter and
        // the app bar layout it works with.
        viewBinding.dailyPager.setAdapter(dailyAdapter);
        viewBinding.dailyRv.setupViewPager(viewBinding.dailyPager);
        viewBinding.dailyRv.setTabAdapter(tabAdapter);
        viewBinding.dailyRv.setupAppBarLayout(viewBinding.dailyAppBar);

        // Anti-aliased paint in weather_white20 that RectDecoration uses to fill the tab indicator
        // rectangle.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(getResources().getColor(R.color.weather_white20));
        viewBinding.dailyRv.decorators.add(new RectDecoration(paint));

        // offset listener
        viewBinding.dailyAppBar.addOnOffsetChangedListener(appBarOffsetListener);
        // The collapsed bar keeps at least 68 dp plus 74 dp of height; the second part is
        // converted using this activity's context.
        viewBinding.dailyBarContent.setMinimumHeight((int) (DensityUtils.dpToPx(68) + DensityUtils.dpToPxWithContext(this, 74)));

        // In right-to-left layouts the back control is turned 180 degrees so the arrow points the
        // other way.
        if (rtl) {
            findViewById(R.id.ll_back).setRotation(180);
        }
        // Both observers use this activity as lifecycle owner, so LiveData stops delivering to
        // them once it is destroyed.
        ThunderIconListener.weatherIconLive.observe(this, new WeatherDailyBackgroundObserver(this));
        RadarLayerObserver.data.observe(this, new WeatherDailyDataObserver(this));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public final void initData() {
        findViewById(R.id.ll_back).setOnClickListener(new ActionClickListener(1, this));
        // Scrolling can bring new tab children into view, so each pass reapplies the stored offset
        // and alpha to every visible child and moves each curve view's selection to the pager's
        // current page.
        viewBinding.dailyRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                for (int i = 0; i < viewBinding.dailyRv.getChildCount(); i++) {
                    viewBinding.dailyRv.getChildAt(i).setTranslationY(Math.abs(verticalOffset));
                    viewBinding.dailyRv.getChildAt(i).findViewById(R.id.curveView).setAlpha(headerAlpha);

                    CurveView curveView = viewBinding.dailyRv.getChildAt(i).findViewById(R.id.curveView);
                    // The curve view is redrawn only when its selection differs from the current
                    // page, not on every scroll frame.
                    if (curveView.getSelectedPosition() != viewBinding.dailyPager.getCurrentItem()) {
                        curveView.selectedPosition = viewBinding.dailyPager.getCurrentItem();
                        curveView.postInvalidate();
                    }
                }
            }
        });
        // Nothing changes when the list is empty or the item at the selected position is null.
        viewBinding.dailyPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int i) {
                ArrayList<DailyItem> list = dailyAdapter.items;
                if (!DensityUtils.isEmpty(list)) {
                    DailyItem entity = list.get(i);
                    if (entity != null) {
                        int drawable;
                        MoonPhaseCalculator rataDie = new MoonPhaseCalculator();
                        int currentRataDie = rataDie.getMoonPhase(entity.date);
                        // MoonPhaseCalculator turns the day's date into a phase; values 1 to 7
                        // pick a specific icon (for example 5 gives the full moon), and any other
                        // value gives the plain moon icon.
                        drawable = switch (currentRataDie) {
                            case 1 ->
                                    R.drawable.weather_ic_gh_moon_phase_new_moon;
                            case 2 ->
                                    R.drawable.weather_ic_gh_moon_phase_growing_moon;
                            case 3 ->
                                    R.drawable.weather_ic_gh_moon_phase_first_quarter;
                            case 4 ->
                                    R.drawable.weather_ic_gh_moon_phase_waxing_gibbous;
                            case 5 ->
                                    R.drawable.weather_ic_gh_moon_phase_full_moon;
                            case 6 ->
                                    R.drawable.weather_ic_gh_moon_phase_waning_gibbous;
                            case 7 ->
                                    R.drawable.weather_ic_gh_moon_phase_third_quarter;
                            default ->
                                    R.drawable.weather_ic_gh_moon_phase_plain_moon;
                        };
                        viewBinding.titleView.ivMoonPhase.setImageResource(drawable);
                    }
                }
            }
        });
        viewBinding.titleView.ivMoonPhase.setOnClickListener(new NavigationClickListener(1, this));

    }

    public void showDetailData(boolean show) {
    }

    @Override
    public void onItemClick(int pos) {
        // Tapping the tab of the page already shown does nothing; otherwise DailyPagerScroller
        // moves the pager 100 ms later.
        if (pos == viewBinding.dailyPager.getCurrentItem()) return;
        viewBinding.dailyPager.postDelayed(new DailyPagerScroller(this, pos), 100);
    }

    /**
     * Runs on each app bar offset change; any exception, for example a tab child with no
     * curveView, is printed and ignored, and the rest of that pass is skipped.
     */
    public final AppBarStateChangeListener appBarOffsetListener = new AppBarStateChangeListener() {
        @Override
        public final void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state, int verticalOffset) {
            try {
                ActivityWeatherDaily.this.verticalOffset = verticalOffset;

                // Alpha is 1 when fully expanded, then falls linearly from 0.85 with the collapsed
                // distance, clamped at 0. With a scroll range of 400, offset -200 gives 0.85 - 0.5
                // = 0.35, and offset -400 gives 0.
                headerAlpha = Math.max(0.85f - Math.abs(verticalOffset) / (appBarLayout.getTotalScrollRange() * 1.0f), 0f);

                // When fully expanded the 0.85 ceiling of the formula is replaced by full opacity.
                if (state == AppBarStateChangeListener.State.EXPANDED) {
                    headerAlpha = 1f;
                    for (int i = 0; i < viewBinding.dailyRv.getChildCount(); i++) {
                        viewBinding.dailyRv.getChildAt(i).findViewById(R.id.curveView).setAlpha(1f);
                    }
                }
                for (int i = 0; i < viewBinding.dailyRv.getChildCount(); i++) {
                    viewBinding.dailyRv.getChildAt(i).setTranslationY(Math.abs(verticalOffset));
                    viewBinding.dailyRv.getChildAt(i).findViewById(R.id.curveView).setAlpha(headerAlpha);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
