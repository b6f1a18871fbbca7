/*
 * Shows a city's hourly forecast as a horizontally scrolling tab strip linked to a ViewPager2,
 * with a sticky date header that follows the scroll position. Weather objects arrive from the
 * AppViewModel observer into onWeatherUpdated, and refreshData may request a server update.
 * refreshData then always runs loadHourlyData on the IO pool, which builds HourlyItem and
 * DayMarker lists off the main thread. populateHourly and setupTabs then attach them on the UI
 * thread. Tab scroll events drive onTabScrolled and updateDateVisibility against dayMarkers. App
 * bar offsets drive appBarListener, and a touch-up posts snapRunnable, which settles the bar fully
 * open or closed.
 */
package com.fenvaro.weather.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import atreides.app.weather.base.entities.HourlyWeatherEntity;

import appbar.AppBarStateChangeListener;
import com.fenvaro.app.base.ui.activity.BaseActivity;
import com.fenvaro.app.base.widget.view.HourlyBezierView;
import com.fenvaro.app.base.widget.view.TabLayoutListeningScroll;
import com.fenvaro.weather.Weather;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import c.a.a.a.d.CityWeather;
import weatherlib.app.core.base.util.CalendarUtils;

import d.d.b.a.AppViewModel;
import app.weather.base.core.model.DayMarker;
import app.weather.base.core.model.HourlyCurveData;
import app.weather.base.core.model.HourlyCurvePair;
import app.weather.base.core.model.HourlyItem;
import common.DateFormats;
import lib.weather.base.core.utils.NetworkUtils;
import app.weather.base.core.utils.TabStyleHelper;
import lib.weather.base.core.utils.WeatherFormatter;
import stack.ActivityStack;
import lib.weather.base.core.utils.ThreadPools;
import weather.common.util.DensityUtil;
import app.weather.main.adapter.HourlyPagerAdapter;
import lib.weather.main.event.PageTracker;
import icons.WeatherIconMapper;

import promo.sdk.core.app.AdHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import net.fenvaro.android.xmlparser.widget.view.MarqueeTextView;

import weather.forecast.channel.R;

/**
 * 逐小时天气预报 Activity。
 * <p>
 * 使用 ViewPager2 + TabLayout 展示水平逐小时列表，
 * 通过监听标签栏的水平滚动距离来更新日期标题。
 *
 * @see CityWeather
 */
public class HourlysActivity extends BaseActivity implements CityWeather.CityUpdateListener {
    /**
     * 日期标题文字视图
     */
    public TextView dateText;

    /**
     * 日期标题容器
     */
    public View dateView;

    /**
     * 加载进度条
     */
    public ProgressBar progressBar;

    /**
     * 逐小时列表 ViewPager2
     */
    public ViewPager2 pager;

    /**
     * 逐小时水平滚动标签栏
     */
    public TabLayoutListeningScroll tabLayout;

    /**
     * 逐小时 ViewPager2 适配器
     */
    public HourlyPagerAdapter pagerAdapter;

    /**
     * 逐小时数据列表
     */
    public List<HourlyItem> hourlyItems;

    /**
     * 标题区域容器
     */
    public View titleLayout;

    /**
     * 日期标记列表
     */
    public List<DayMarker> dayMarkers;

    /**
     * 应用栏布局
     */
    public AppBarLayout appBar;

    /**
     * 延迟任务处理器
     */
    public final Handler handler3 = new Handler();

    /**
     * 最低温度曲线数据（从极值计算）
     */
    public HourlyCurveData tempRangeMin;

    /**
     * 最高温度曲线数据（从极值计算）
     */
    public HourlyCurveData tempRangeMax;

    /**
     * 应用栏当前的垂直偏移量
     */
    public int scrollOffset;

    /**
     * 默认选中的逐小时列表下标
     */
    public int initialIndex = 0;

    /**
     * 应用栏是否展开
     */
    public boolean expanded = true;

    /**
     * 提示线视图
     */
    public View tipsLine;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hourly;
    }


    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * 根据标签栏的水平滚动位置更新日期标题的信息
     */
    private void onTabScrolled(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Markers are appended in hour order with growing offsets, so each later marker whose
        // offset is at or left of scrollX overwrites the text, and the header ends up showing the
        // last day already scrolled past.
        for (int i = 0; i < dayMarkers.size(); i++) {
            DayMarker marker = dayMarkers.get(i);
            if (marker.getOffset() <= scrollX) {
                dateText.setText(marker.getLabel());
                dateView.setVisibility(View.VISIBLE);
            }
            updateDateVisibility(i, scrollX);
        }
    }

    /**
     * 在异步后台构建逐小时天气数据
     */
    private void loadHourlyData() {
        // helper is null until the first observer callback in onWeatherUpdated, and this runs on a
        // worker thread, so any missing city simply ends the load.
        if (null == helper || null == helper.getCity()) {
            return;
        }
        // 提取逐小时天气数据
        List<HourlyWeatherEntity> hourlyEntities = WeatherFormatter.extractHourly(helper.getHourlyWeathers());
        if (NetworkUtils.isEmpty(hourlyEntities)) {
            return;
        }
        // Defaults to -1 when the activity was started by the one-argument actionStart.
        int intExtra = getIntent().getIntExtra("hourlyId", -1);
        // 获取缓存的极值曲线数据
        HourlyCurvePair curvePair = AppViewModel.getCurveStore().getValue();
        // A cached pair from the view model takes precedence, so both curves come from the same
        // source. Otherwise the minimum and maximum are computed from this list. bindTabView
        // dereferences both, so they must be set before any tab is bound.
        if (curvePair != null) {
            tempRangeMin = curvePair.minCurve;
            tempRangeMax = curvePair.maxCurve;
        } else {
            // 无缓存时实时计算温度极值
            tempRangeMin = WeatherFormatter.findTempExtreme(hourlyEntities, false);
            tempRangeMax = WeatherFormatter.findTempExtreme(hourlyEntities, true);
        }
        SimpleDateFormat simpleDateFormat = DateFormats.getHourFormat();
        SimpleDateFormat simpleDateFormat2 = DateFormats.getDateFormat();
        simpleDateFormat.setTimeZone(helper.getCity().getTimeZone());
        simpleDateFormat2.setTimeZone(helper.getCity().getTimeZone());
        List<HourlyItem> newItems = new ArrayList<>();
        List<DayMarker> newMarkers = new ArrayList<>();
        for (int i = 0; i < hourlyEntities.size(); i++) {
            HourlyItem item = new HourlyItem();
            HourlyWeatherEntity e = hourlyEntities.get(i);
            String hourStr = simpleDateFormat.format(new Date(e.getTime()));
            // 首个小时标记为"今天"，零点时添加日期标记
            if (i == 0) {
                newMarkers.add(new DayMarker(0, 0, getString(R.string.today)));
            } else if ("00:00".equals(hourStr) || "12 AM".equals(hourStr)) {
                // 日期分割标记
                String hours = simpleDateFormat2.format(new Date(e.getTime()));
                int y = (int) (i * DensityUtil.dpToPx(60.0f));
                newMarkers.add(new DayMarker(y, i - 1, hours));
            }
            item.setCurveValue(e.getTemperature());
            item.setPosition(i);
            // 判断是否为当天
            boolean sameDay = CalendarUtils.isSameDay(e.getTime(), System.currentTimeMillis(), simpleDateFormat.getTimeZone());
            if (sameDay) {
                item.setDateText(getString(R.string.today));
                item.setDateVisibility(View.INVISIBLE);
            } else {
                item.setDateText(simpleDateFormat2.format(new Date(e.getTime())));
                if ("00:00".equals(hourStr) || "12 AM".equals(hourStr)) {
                    item.setDateVisibility(View.VISIBLE);
                } else {
                    item.setDateVisibility(View.INVISIBLE);
                }
            }
            item.setTimeText(i == 0 ? getString(R.string.now) : hourStr);
            if ("00:00".equals(hourStr) || "12 AM".equals(hourStr) || i == 0) {
                // The first hour and each midnight get the highlight color. Every other hour gets
                // -1, which as an ARGB int is opaque white.
                item.setTimeColor(getResources().getColor(R.color.color_tap_hourly));
            } else {
                item.setTimeColor(-1);
            }
            item.setTempText(e.getTemperature());
            item.setItemCurveValue(e.getRealFeelTemperature());
            item.setIconRes(WeatherIconMapper.getIconRes(e.getIconId()));
            item.setPrecipType(e.getWeatherCode());
            // The percentage is shown only for rainy codes at or above 10. The int cast truncates,
            // so 45.7 is shown as "45%", and 9.6 is not shown at all.
            if (WeatherFormatter.isRainy(e.getWeatherCode()) && e.getRainProbability() >= 10) {
                item.setProbVisibility(View.VISIBLE);
                item.setProbText(((int) e.getRainProbability()) + "%");
            } else {
                item.setProbVisibility(View.INVISIBLE);
            }
            newItems.add(item);
            if (intExtra == item.getIdentifier()) {
                initialIndex = i;
            }
        }
        // The lists are swapped in on the UI thread so scroll callbacks never see a half-built
        // list. The new lists are fresh objects, not mutated in place.
        runOnUiThread(() -> {
            hourlyItems = newItems;
            dayMarkers = newMarkers;
            populateHourly(hourlyEntities, simpleDateFormat, simpleDateFormat2);
        });
    }

    /**
     * 启动 Activity
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, HourlysActivity.class);
        // NEW_TASK lets this be started from a non-activity context such as an application or
        // service context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 天气数据更新回调
     */
    private void onWeatherUpdated(CityWeather cityWeather) {
        // Called by the LiveData observer on every emission. Each call shows the spinner and
        // starts a new refresh, so repeated emissions reload the list each time.
        helper = cityWeather;
        if (null != helper && null != helper.getCity()) {
            String stringBuilder = getString(R.string.hourly_forecast) + " · " +
                    helper.getCity().getName();
            titleView.setText(stringBuilder);
            dateView.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            refreshData();
        }
    }

    /**
     * 绑定 Tab 自定义视图
     */
    private void bindTabView(TabLayout.Tab tab, int position) {
        // Runs once per tab when the mediator attaches. Position indexes hourlyItems, so that list
        // must hold at least as many entries as the adapter reports items.
        View view = getLayoutInflater().inflate(R.layout.layout_tab_hourly, null, false);
        HourlyItem item = hourlyItems.get(position);
        MarqueeTextView dateText = view.findViewById(R.id.item_tv_date);
        TextView timeText = view.findViewById(R.id.tab_time);
        TextView tempText = view.findViewById(R.id.tab_temp);
        TextView probText = view.findViewById(R.id.tab_prob);
        AppCompatImageView iconImage = view.findViewById(R.id.tab_icon);

        dateText.setText(item.getDateText());
        dateText.setVisibility(item.getDateVisibility());
        timeText.setText(item.getTimeText());
        timeText.setTextColor(item.getTimeColor());
        tempText.setText(item.getTempText());
        iconImage.setImageResource(WeatherIconMapper.getIconResource(item.getIconCode()));
        probText.setVisibility(item.getProbVisibility());
        probText.setText(item.getProbText());
        // 绑定迷你曲线图到标签
        HourlyBezierView bezierView = view.findViewById(R.id.tab_hourly_bezier);
        // Each tab draws its own slice of one shared curve. The x positions come from the minimum
        // curve, y values come from both curves, and both paths are passed, so all tabs line up
        // into one continuous line.
        bezierView.setPosition(item.getPosition(), item.getPosition());
        bezierView.setItemData(item.getCurveValue(), item.getItemCurveValue());
        bezierView.setLinePaint(false, true, (int) DensityUtil.dpToPx(2));
        bezierView.setTextPaintColor(Color.WHITE);
        bezierView.setPoints(tempRangeMin.xValues, tempRangeMin.yValues, tempRangeMax.yValues);
        bezierView.setLinePath(tempRangeMin.path, tempRangeMax.path);
        tab.setCustomView(view);
    }

    /**
     * 创建 TabLayout 与 ViewPager2 的联动
     * 显示逐小时列表并关联滚动监听
     */
    private void setupTabs(List list) {
        progressBar.setVisibility(View.GONE);
        pager.setAdapter(pagerAdapter);
        pagerAdapter.setItems(list);

        // Clearing first prevents tabs from a previous load from piling up when refreshData runs
        // again after an update.
        tabLayout.removeAllTabs();
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, pager, false, TabStyleHelper.isSmoothScroll(Weather.getInstance()), (tab, position) -> bindTabView(tab, position));
        mediator.attach();
        // 显示日期标题和提示线
        dateView.setVisibility(View.VISIBLE);
        tipsLine.setVisibility(View.VISIBLE);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        findViewById(R.id.view_divider).setVisibility(View.VISIBLE);
        // 恢复展开状态
        if (!expanded) {
            appBar.setExpanded(false, false);
        } else {
            appBar.setExpanded(true);
        }
        // Resetting the strip to the left edge puts scrollX back to 0, which matches the "today"
        // marker at offset 0.
        tabLayout.scrollTo(0, 0);
        // The listener is registered again on each call to setupTabs.
        appBar.addOnOffsetChangedListener(appBarListener);
        // 跳转到指定时间点
        pager.setCurrentItem(initialIndex, false);
    }

    @Override
    public void afterViewsReady() {
        AppViewModel.getCurrent().observe(this, cw -> onWeatherUpdated(cw));
        PageTracker.trackPageEnter();
    }

    @SuppressLint("CutPasteId")
    public final void updateDateVisibility(int index, int scrollX) {
        // 后一个日期标记的位移量
        int nextIndex = index + 1;
        // Works on the marker after index, so the last marker has nothing to do. Example: if the
        // next marker sits at 300 dp in pixels, any scrollX between 240 dp and 360 dp hides the
        // sticky header and shows the date label inside the tab at that marker's tab index. That
        // tab is the last hour before midnight.
        if (nextIndex < dayMarkers.size()) {
            DayMarker nextDayMarker = dayMarkers.get(nextIndex);
            // tab的日期控件
            int nextAt = nextDayMarker.getOffset();
            int b = nextDayMarker.getTabIndex();
            View tabs;
            // Tab index 0 is excluded, and a tab that does not exist yet yields no view, so
            // nothing is toggled.
            if (b > 0 && tabLayout != null && tabLayout.getTabAt(nextDayMarker.getTabIndex()) != null) {
                TabLayout.Tab tab = tabLayout.getTabAt(nextDayMarker.getTabIndex());
                Objects.requireNonNull(tab);
                tabs = tab.view.findViewById(R.id.item_tv_date);

            } else {
                tabs = null;
            }
            if ((nextDayMarker.getOffset() - DensityUtil.dpToPx(60.0f) <= scrollX && scrollX <= nextDayMarker.getOffset()
                    + DensityUtil.dpToPx(60.0f))) {
                dateView.setVisibility(View.INVISIBLE);
                if (tabs != null) {
                    tabs.setVisibility(View.VISIBLE);
                }
            } else {
                if (tabs != null) {
                    tabs.setVisibility(View.INVISIBLE);
                }
            }
            // The tab right after the marker's tab index is the midnight tab. Its in-tab date
            // label is hidden once scrollX has reached the marker offset and shown while the
            // marker is still to the right, so it never overlaps the sticky header.
            int previousAt = nextDayMarker.getTabIndex() + 1;
            View dateControl = null;
            if (previousAt > 0 && previousAt < tabLayout.getTabCount()) {
                if (tabLayout != null && tabLayout.getTabAt(previousAt) != null) {
                    TabLayout.Tab tab = tabLayout.getTabAt(previousAt);
                    Objects.requireNonNull(tab);
                    dateControl = tab.view.findViewById(R.id.item_tv_date);
                }
            }

            if (nextAt <= scrollX) {
                if (dateControl != null) {
                    dateControl.setVisibility(View.INVISIBLE);
                }
            } else {
                if (dateControl != null) {
                    dateControl.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 应用栏滚动状态监听器：
     * 根据偏移量更新标签的位移、透明度和指示器高度
     */
    public final AppBarStateChangeListener appBarListener = new AppBarStateChangeListener() {
        @Override
        public void onStateChanged(AppBarLayout layout, State state, int offsetY) {
            try {
                scrollOffset = offsetY;
                // The fade runs from 0.85 down to zero across the scroll range and is clamped at
                // zero. Example: with a range of 400 px and an offset of -200, alpha is 0.35; at
                // -400 it would be -0.15, so it becomes 0.
                float alpha = 0.85f - Math.abs(offsetY) / (layout.getTotalScrollRange() * 1.0f);
                if (alpha < 0) {
                    alpha = 0;
                }
                // The indicator is sized at 240 dp plus offsetY, so a negative offset shortens it
                // by the same number of pixels as the bar has scrolled.
                tabLayout.setSelectedTabIndicatorHeight((int) (DensityUtil.dpToPx(220 + 20.0f) + offsetY));
                if (state == State.COLLAPSED) {
                    expanded = false;
                } else if (state == State.EXPANDED) {
                    // 打开由关闭到展开时
                    for (int i = 0; i < tabLayout.getTabCount(); i++) {
                        TabLayout.Tab tab = tabLayout.getTabAt(i);
                        View customView = tab.getCustomView();
                        if (customView != null) {
                            View tabBezier = customView.findViewById(R.id.tab_hourly_bezier);

                            if (tabBezier != null) {
                                tabBezier.setAlpha(1f);
                            }

                            View view = customView.findViewById(R.id.tab_top);
                            if (view != null) {
                                view.setTranslationY(Math.abs(offsetY));
                            }
                        }
                    }
                    // 状态设置为展开
                    expanded = true;
                    tipsLine.setAlpha(1F);
                }
                // Runs in every state, moving each tab's parts at different rates against the
                // offset. Tops move by about |offset| / 0.95, date labels move up by |offset| /
                // 2.4, and curves move down twice as fast while fading. The title and date header
                // views are moved on every iteration of the loop as well.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        View tabTop = customView.findViewById(R.id.tab_top);
                        if (tabTop != null) {
                            tabTop.setTranslationY(Math.abs(offsetY) / 0.95f);
                        }
                        titleLayout.setTranslationY(Math.abs(offsetY));
                        dateView.setTranslationY(-Math.abs(offsetY) / 2.38f);

                        View timeView = customView.findViewById(R.id.item_tv_date);
                        if (timeView != null) {
                            timeView.setTranslationY(-Math.abs(offsetY) / 2.4f);
                        }

                        View tabBezier = customView.findViewById(R.id.tab_hourly_bezier);
                        if (tabBezier != null) {
                            tabBezier.setAlpha(alpha);
                            tabBezier.setTranslationY(Math.abs(offsetY) * 2);
                        }

                        View itemBgView = customView.findViewById(R.id.item_bg);
                        if (itemBgView != null) {
                            if (expanded) {
                                itemBgView.setVisibility(View.VISIBLE);
                            } else {
                                itemBgView.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }
                tipsLine.setAlpha(alpha);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * 延迟任务：根据滚动偏移量决定展开或收起应用栏
     */
    public final Runnable snapRunnable = new Runnable() {
        @Override
        public void run() {
            if (appBar == null) return;
            int total = appBar.getTotalScrollRange();
            // The bar snaps to whichever end is closer. Example: with a total range of 400, an
            // offset of -250 exceeds 200, so the bar collapses, while -150 expands it.
            if (Math.abs(scrollOffset) > total / 2) {
                expanded = false;
                // 滚动偏移超过总范围一半时自动收起
                appBar.setExpanded(false);
            } else {
                expanded = true;
                // 否则自动展开
                appBar.setExpanded(true);
            }
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each finger lift posts another run, so the snap happens 200 ms after the last touch-up,
        // once any fling has mostly settled.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // 触摸结束后延迟 200ms 执行 snap 逻辑
            handler3.postDelayed(snapRunnable, 200);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 填充所有逐小时数据到 UI 组件（主线程）
     */
    public final synchronized void populateHourly(List<HourlyWeatherEntity> list, SimpleDateFormat sdfHour, SimpleDateFormat sdfDate) {
        // Only the entity list is used. Its size equals hourlyItems, because loadHourlyData builds
        // exactly one item per entity, and that keeps bindTabView's indexes in range.
        runOnUiThread(() -> setupTabs(list));
    }

    /**
     * 刷新数据：检查是否需要更新，再在后台加载逐小时数据
     */
    public final void refreshData() {
        // A non-zero flag means data needs fetching. The activity then registers for
        // updateDataSuccess, which calls back here. Without network only a toast is shown, and
        // cached data is still loaded below either way. Once the flag is zero, the listener is
        // dropped so updates stop re-entering.
        int update = helper.getUpdateFlags(4);
        if (update != 0) {
            helper.addListener(this);
            progressBar.setVisibility(View.VISIBLE);
            if (NetworkUtils.isNetworkAvailable(this)) {
                helper.requestUpdate(update);
            } else {
                Toast.makeText(this, getString(R.string.network_connection_error), Toast.LENGTH_SHORT).show();
            }
        } else {
            helper.removeListener(this);
        }
        // 在后台线程加载逐小时数据
        ThreadPools.getInstance().getIoExecutor().execute(loadDataRunnable);
    }

    /**
     * 加载数据 Runnable
     */
    public final Runnable loadDataRunnable = () -> loadHourlyData();

    @Override
    public void onBackPressed() {
        // HourlyListActivity 不在堆栈中时执行退出处理
        if (ActivityStack.getInstance().findActivity(HourlyListActivity.class) == null) {
            PageTracker.trackPageExit();
            if (adContainer != null) {
                // 退出时隐藏广告容器
                adContainer.animate().alpha(0.0f).setDuration(400).start();
            }
        }
        super.onBackPressed();
    }

    @Override
    public void initViews() {
        headerView.setOnClickListener(this::onBackClick);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Comparing first avoids restarting the pager's smooth scroll when the selection
                // came from the pager itself through the mediator.
                if (pager.getCurrentItem() != position) {
                    pager.setCurrentItem(position, true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // 注册 Tab 滚动监听器
        tabLayout.setOnScrollChangedListener((l, t, oldl, oldt) -> onTabScrolled(l, t, oldl, oldt));
    }

    @Override
    public void initData2() {
        pageContainer = findViewById(R.id.activity_root);
        titleLayout = findViewById(R.id.layout_title_view);
        titleView = findViewById(R.id.tv_title);
        titleView.setText(getString(R.string.hourly_forecast));
        headerView = findViewById(R.id.btn_back);
        dateText = findViewById(R.id.item_tv_date);
        dateView = findViewById(R.id.item_view_date);
        appBar = findViewById(R.id.app_bar);
        tipsLine = findViewById(R.id.view_line_tips);
        tabLayout = findViewById(R.id.tab_layout);
        pager = findViewById(R.id.pager_hourly);
        progressBar = findViewById(R.id.progress_circular_lager);
        pagerAdapter = new HourlyPagerAdapter(getSupportFragmentManager(), getLifecycle());
        pager.setAdapter(pagerAdapter);
        // Starting with empty lists lets onTabScrolled and updateDateVisibility run before the
        // first load without touching null.
        hourlyItems = new ArrayList<>();
        dayMarkers = new ArrayList<>();

        adPlaceholder = findViewById(R.id.ad_switch_view);
        giftSwitchView = findViewById(R.id.iv_gift_cover);
        AdHelper.bindGiftSwitch(this, giftSwitchView);
        adContainer = findViewById(R.id.view_bottom_ad);
        loadBannerAd();
    }

    @Override
    public void updateDataSuccess(int updateFlag) {
        refreshData(); // 数据更新成功后重新刷新
    }

    @Override
    public void updateDataError(int updateFlag) {
    }

    @Override
    public void onDestroy() {
        // Stops the helper from calling back into a destroyed activity.
        if (helper != null) helper.removeListener(this);
        super.onDestroy();
    }

    /**
     * 带逐小时数据ID启动 Activity
     * @param context 上下文
     * @param hourlyId 逐小时数据ID
     */
    public static void actionStart(Context context, int hourlyId) {
        Intent intent = new Intent(context, HourlysActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The id is compared against each built item's identifier in loadHourlyData to pick the
        // initial page.
        intent.putExtra("hourlyId", hourlyId);
        context.startActivity(intent);
    }
}
