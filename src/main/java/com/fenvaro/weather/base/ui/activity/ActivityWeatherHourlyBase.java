/*
 * Base screen for hourly weather: a horizontal pager with a tab strip (hourlyRv) under a
 * collapsing app bar, colored by the subclass theme. initViews builds the pager, the tab helper,
 * the tinted divider and date badge, the decorator paint and the title bar height, and schedules
 * two deferred tasks. initData wires the back button, the app bar listener and a scroll listener.
 * appBarListener turns each app bar offset into shared state (appBarOffset, alphaFactor, expanded,
 * collapsed) and applies it to the tab children and the temperature labels. The scroll listener
 * reapplies that same state to children as the strip scrolls, so the two must stay in step.
 */
package com.fenvaro.weather.base.ui.activity;

import ads.UnitPreferences;

import app.weather.adapters.HourlyPagerAdapter;
import adapters.HourlyScrollHelper;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.weather.callbacks.ClickListener;
import app.weather.callbacks.DelayedRunnable;
import app.weather.callbacks.HourlyLayoutTask;

import com.fenvaro.weather.base.R;
import com.fenvaro.weather.base.databinding.ActivityWeatherHourlyBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.google.android.material.appbar.AppBarLayout;

import listeners.AppBarStateListener;

import density.DensityUtils;

public abstract class ActivityWeatherHourlyBase<T extends ActivityWeatherHourlyBaseBinding> extends BaseActivity<T> {
    /**
     * Created in initViews before the pager is given it.
     */
    public HourlyPagerAdapter hourlyPagerAdapter;
    /**
     * Receives the expansion state from appBarListener, and its scrollPending flag decides whether
     * that listener nudges the strip.
     */
    public HourlyScrollHelper hourlyTabAdapter;
    public int selectedTab = 0;
    public int lastSelectedTab = -1;
    public boolean expanded;
    /**
     * Set only in the COLLAPSED state; it decides whether fl_radar shows in each tab child.
     */
    public boolean collapsed;
    /**
     * appBarOffset and alphaFactor hold the values from the last app bar event, for the scroll
     * listener to reapply.
     */
    public int appBarOffset;
    public float alphaFactor;
    public int pendingIndex;

    public abstract boolean isShowTemp();

    public abstract boolean isShowPrecip();

    public abstract boolean isShowDetail();

    public abstract int getDayCount();

    public abstract int getThemeColor();

    public static final int DEFAULT_INDEX = 0;

    public abstract int getDefaultTab();

    /**
     * Whether the screen shows only 24 hours unless extended or full hourly is on (else 72): a
     * screen of one day has that limit.
     */
    public boolean hasHourLimit() {
        return getDayCount() <= 1;
    }

    @Override
    public final void initViews() {
        // Subclass styling runs before any view is configured.
        changeUi();

        viewBinding.titleView.tvTitle.setText(getString(R.string.hourly_title));

        hourlyPagerAdapter = new HourlyPagerAdapter();

        viewBinding.hourlyPager.setAdapter(hourlyPagerAdapter);
        viewBinding.hourlyPager.setOrientation(RecyclerView.HORIZONTAL);

        // Passed to HourlyDecorator, which draws with anti-aliasing, round joins and caps in the
        // theme color.
        Paint paint = new Paint();
        paint.setAntiAlias(true); // 抗锯齿
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(getThemeColor());

        viewBinding.dividerView.setBackgroundColor(getThemeColor());

        // 为 dateTv 的背景着色
        Drawable background = viewBinding.dateTv.getBackground();
        if (background != null) {
            // SRC_IN keeps the background's shape but fills it with the theme color; an alpha of
            // 255 makes it fully opaque.
            background.setColorFilter(new PorterDuffColorFilter(getThemeColor(), PorterDuff.Mode.SRC_IN));
            background.setAlpha(255);
        }

        hourlyTabAdapter = new HourlyScrollHelper(this, getThemeColor());
        // The strip is linked to the pager first, then given its tab adapter, then tied to the app
        // bar it follows.
        viewBinding.hourlyRv.setupViewPager(viewBinding.hourlyPager);
        viewBinding.hourlyRv.setTabAdapter(hourlyTabAdapter);
        viewBinding.hourlyRv.setupAppBarLayout(viewBinding.appBar);

        if (rtl) {
            viewBinding.titleView.btnBack.setRotation(180);
        }

        // post queues the task on the UI thread, so it runs after initViews returns rather than at
        // once.
        viewBinding.tempTv.post(new HourlyLayoutTask(0, this));

        // 18 dp is converted to pixels for this screen's density and passed to the decorator along
        // with the paint.
        final int mTabDecoration = (int) DensityUtils.dpToPx(18);

        viewBinding.hourlyRv.decorators.add(new HourlyDecorator(mTabDecoration, paint));

        // adjust the title bar height to the font scale
        float scale = UnitPreferences.getFontScale();
        // Only exact matches of the listed font scales pick a fixed title bar height, with larger
        // text getting a taller bar (0.85 gives 120 dp, up to 1.45 giving 142 dp). Any other scale
        // falls back to 130 dp.
        if (scale == 1.45F) {
            viewBinding.contentTitleBar.setMinimumHeight((int) DensityUtils.dpToPx(142));
        } else if (scale == 1.3F) {
            viewBinding.contentTitleBar.setMinimumHeight((int) DensityUtils.dpToPx(136));
        } else if (scale == 1.15F) {
            viewBinding.contentTitleBar.setMinimumHeight((int) DensityUtils.dpToPx(132));
        } else if (scale == 1.0F) {
            viewBinding.contentTitleBar.setMinimumHeight((int) DensityUtils.dpToPx(128));
        } else if (scale == 0.85F) {
            viewBinding.contentTitleBar.setMinimumHeight((int) DensityUtils.dpToPx(120));
        } else {
            viewBinding.contentTitleBar.setMinimumHeight((int) DensityUtils.dpToPx(130));
        }

        // A Handler built with no arguments uses the calling thread's looper, here the main
        // thread, so the task runs there 600 ms later.
        new Handler().postDelayed(new DelayedRunnable(1, this), 600);
    }

    @Override
    public final void initData() {
        viewBinding.titleView.btnBack.setOnClickListener(new ClickListener(0, this));
        // From here on, every app bar move updates the shared state and the tab children.
        viewBinding.appBar.addOnOffsetChangedListener(appBarListener);
        // 滚动时让子项保持与 AppBar 偏移一致
        viewBinding.hourlyRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Copies the latest app bar state onto every child currently in the strip, so
                // children scrolled into view match the ones already shown.
                for (int i = 0; i < viewBinding.hourlyRv.getChildCount(); i++) {
                    // Example: at offset -100 the child moves down 100 px while iv_img moves up
                    // 100 px inside it, so the image ends at its untranslated place and the rest
                    // of the child shifts.
                    viewBinding.hourlyRv.getChildAt(i).setTranslationY(Math.abs(appBarOffset));
                    viewBinding.hourlyRv.getChildAt(i).findViewById(R.id.tv_quality).setAlpha(alphaFactor);
                    viewBinding.hourlyRv.getChildAt(i).findViewById(R.id.iv_img).setTranslationY(appBarOffset);
                    viewBinding.hourlyRv.getChildAt(i).findViewById(R.id.fl_radar).setVisibility(collapsed ? View.VISIBLE : View.INVISIBLE);
                }
            }
        });
    }

    public abstract void changeUi();

    public final AppBarStateListener appBarListener = new AppBarStateListener() {
        @Override
        public final void onStateChanged(AppBarLayout appBarLayout, AppBarStateListener.State state, int offset) {
            appBarOffset = offset;
            // Example: with a scroll range of 200 and offset -100, alpha is 0.85 - 0.5 = 0.35. At
            // -200 it would be -0.15, which is clamped to 0. At offset 0 it is 1.
            alphaFactor = Math.max(0.85f - Math.abs(offset) / (appBarLayout.getTotalScrollRange() * 1.0f), 0f);

            if (state == AppBarStateListener.State.EXPANDED) {
                // Fully expanded forces full opacity and resets the image shifts, instead of using
                // the formula, which never goes above 0.85.
                alphaFactor = 1f;
                expanded = true;
                collapsed = false;
                for (int jt = 0; jt < viewBinding.hourlyRv.getChildCount(); jt++) {
                    viewBinding.hourlyRv.getChildAt(jt).findViewById(R.id.tv_quality).setAlpha(1f);
                    viewBinding.hourlyRv.getChildAt(jt).findViewById(R.id.iv_img).setTranslationY(0f);
                }
                viewBinding.tempTv.setAlpha(1f);
                viewBinding.feelLikeTempTv.setAlpha(1f);
            } else {
                expanded = false;
                // Intermediate states clear both flags; only COLLAPSED sets collapsed.
                collapsed = state == AppBarStateListener.State.COLLAPSED;
            }

            hourlyTabAdapter.appBarExpanded = expanded;
            if (hourlyTabAdapter.scrollPending) {
                // A one-pixel horizontal scroll makes the strip run its scroll listeners,
                // including the one added in initData, while the helper has a scroll pending.
                viewBinding.hourlyRv.scrollBy(1, 0);
            }

            // Same per-child update as onScrolled, here driven by the app bar's own offset and
            // state.
            for (int jt = 0; jt < viewBinding.hourlyRv.getChildCount(); jt++) {
                viewBinding.hourlyRv.getChildAt(jt).setTranslationY(Math.abs(offset));
                viewBinding.hourlyRv.getChildAt(jt).findViewById(R.id.tv_quality).setAlpha(alphaFactor);
                viewBinding.hourlyRv.getChildAt(jt).findViewById(R.id.iv_img).setTranslationY(offset);
                viewBinding.hourlyRv.getChildAt(jt).findViewById(R.id.fl_radar).setVisibility(state == AppBarStateListener.State.COLLAPSED ? View.VISIBLE : View.INVISIBLE);
            }
            // The temperature labels move down by the size of the offset and fade with
            // alphaFactor.
            viewBinding.tempTv.setTranslationY(Math.abs(offset));
            viewBinding.feelLikeTempTv.setTranslationY(Math.abs(offset));
            viewBinding.tempTv.setAlpha(alphaFactor);
            viewBinding.feelLikeTempTv.setAlpha(alphaFactor);
        }
    };
}
