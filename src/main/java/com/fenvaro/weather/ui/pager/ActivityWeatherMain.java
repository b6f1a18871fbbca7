/*
 * Hosts the main weather screen: a horizontal pager with one page per city in the list, a header
 * summary, and an animated weather background that follows the selected page. City lists come from
 * WeatherDataSource. updatePagers resizes the page list to match, rebinds each page to its city id
 * and then selects the current city. PagerPageListener tracks swipes and, after a short settle
 * delay, refreshes the page that came to rest. currentIndex and currentCityId are the shared
 * selection state and are changed under the static dataLock. Settings and launch events arrive
 * through settingsListener, which initViews registers and onDestroy removes.
 */
package com.fenvaro.weather.ui.pager;

import app.constellation.select.ActionClickListener;

import app.weather.adapters.DetailPagerAdapter;
import app.weather.adapters.MainCardAdapter;

import ads.AdCounter;
import concurrent.AppExecutors;
import density.DensityUtils;
import ads.PreferenceStore;
import ads.UnitFormatter;
import ads.UnitPreferences;

import weather.ads.AdManager;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import appstate.AppStateChecker;

import lib.shared.air.util.AdUtils;

import weather.anim.ThunderIconListener;
import weather.anim.WeatherBackground;
import weather.anim.WeatherPageFactory;

import city.SelectedCity;

import cleanup.ResourceCleaner;

import com.fenvaro.promotion.ads.helper.AdHelper;
import com.fenvaro.weather.ApplicationWeather;
import com.fenvaro.weather.R;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.databinding.ActivityMainBinding;
import com.fenvaro.weather.dynamic.base.PreparableResource;
import com.fenvaro.weather.dynamic.base.WeatherDrawable;
import com.fenvaro.weather.ui.activity.ActivityManagerLocation17;
import com.fenvaro.weather.ui.activity.ActivityWeatherAlarm;
import com.fenvaro.weather.ui.activity.ActivityWeatherCurrent;
import com.fenvaro.weather.ui.activity.ActivityWeatherDaily;
import com.fenvaro.weather.ui.activity.ActivityWeatherHourly;
import com.fenvaro.weather.ui.activity.ActivityWeatherWidget;
import com.fenvaro.weather.view.widget.view.RtlViewPager;
import com.fenvaro.weather.view.widget.view.ViewPagerIndicator;
import com.fenvaro.weather.widget.WeatherMainViewPager;

import converters.WeatherIcons;

import fenvaro.iab.lib.vip.activity.QuavitiaVipBillingActivity;
import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

import dialog.LoadingDialog;

import dimens.DimenUtils;

import tracking.EventTracker;
import events.LaunchCallback;

import exceptions.RateParamsException;

import app.weather.holder.MainHeaderHolder;

import hosts.ActivityHolder;

import weather.widget.ViewPagerIndicatorListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import launcher.ActivityLauncher;

import app.ui.listeners.AqiClickListener;
import app.ui.listeners.DataSourceClickListener;
import app.ui.listeners.MainClickListener;
import app.ui.listeners.MapZoomOutClickListener;
import listeners.PageRefreshRunnable;
import app.ui.listeners.SunMoonClickListener;

import DataModels.AirQuality;
import DataModels.CurrentWeather;
import DataModels.DailyItem;
import DataModels.LocationInfo;

import net.fenvaro.android.xmlparser.application.AbstractApplication;
import net.fenvaro.android.xmlparser.update.UpdateManager;
import net.fenvaro.android.xmlparser.widget.dialog.RateDialogHelper;
import net.fenvaro.android.xmlparser.widget.dialog.RateFragmentDialog;

import notification.NotificationScheduler;

import app.weather.callbacks.WindyRadarObserver;

import app.notification.NotificationPrefs;

import promotion.ActivityListener;
import promotion.AppInfo;
import promotion.AppInfoCallback;
import rating.AppRater;
import promotion.RateLaterListener;

import refresh.DataChangeObserver;
import refresh.MessageNotifier;
import refresh.ThunderIconObserver;
import refresh.WeatherDataObserver;
import app.weather.refresh.WeatherNotifier;
import app.weather.refresh.WeatherPagerItem;

import results.VipResultCallback;



import tasks.ActionRunnable;

import util.ListUtils;
import utils.ThemeResolver;

import videoanim.AnimController;
import videoanim.AnimDecoder;
import videoanim.AnimRenderer;

import vip.VipFlags;
import vip.VipLifecycleObserver;
import vip.VipState;

import vip.DefaultVipConfig;

import widgets.WidgetUpdater;

public class ActivityWeatherMain extends BaseActivity<ActivityMainBinding> implements AppInfoCallback {

    private static final String TAG = "ActivityWeatherMainV";

    /**
     * Upper bound for headerHeight in scrollDynamicText, computed once at class load from 300dp.
     */
    public static final int MAX_SCROLL_Y_LIMIT =(int) DimenUtils.dpToPx(300f);
    /**
     * Static lock shared by every instance and by PagerPageListener; it guards selection changes
     * together with the pager position and the delayed page load.
     */
    public static final Object dataLock = new Object();
    public static float refreshRate;
    public boolean isVipEnabled;
    /**
     * currentIndex is the pager position and currentCityId the location id of the city there;
     * currentIndex can be -1 after initViews when the saved city is not in the list.
     */
    public int currentCityId, currentIndex;
    public WeatherBackground dynamicDrawable;
    public ThunderIconListener dynamicController;
    public DetailPagerAdapter pagerAdapter;
    /**
     * scrollOffset is the latest clamped scroll of the page list; headerHeight is the scroll
     * distance over which the background cloud and shadow fade (see scrollDynamicText).
     */
    public int scrollOffset, headerHeight;
    public boolean isThunderPlaying = false;

    /**
     * List position and pixel offset shared by all pages, applied to the non-current pages by
     * setAllPagerRvScrollPosition.
     */
    public int rvPosition,rvOffset;
    public final VipState lifecycleHelper = new VipState();
    public int pendingIndex = -1;
    public Drawable defaultBackground = null;

    public static void actionStart(Context context) {
        ActivityLauncher.launch(context, ActivityWeatherMain.class);

    }

    /**
     * Copies every extra from the given intent and adds FLAG_ACTIVITY_NEW_TASK so a non-activity
     * context can start it.
     */
    public static void actionStart(Context context, Intent mIntent) {
        Intent mainIntent = new Intent(context, ActivityWeatherMain.class);
        mainIntent.putExtras(mIntent);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mainIntent);
    }

    /**
     * ACTION_NEXT is read twice: onCreate picks the window theme from it and initViews picks the
     * follow-up screen (1 and 3 open the location manager, 2 shows the root).
     */
    public static void actionStart(Context context, int action_next) {
        Intent intent = new Intent(context, ActivityWeatherMain.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("ACTION_NEXT", action_next);
        context.startActivity(intent);
    }

    /**
     * Returns the list position of the city with this id, or -1 when it is absent; an empty list
     * returns 0, not -1.
     */
    public static int findCityIndex(int cityId) {
        ArrayList<WeatherData> cities = WeatherDataSource.getCities();
        if (ListUtils.isEmpty(cities)) return 0;
        for (int i = 0; i < cities.size(); i++) {
            WeatherData weatherData = cities.get(i);
            if (weatherData.location.id == cityId) {
                return i;
            }

        }
        return -1;
    }

    @Override
    public void applyOverrideConfiguration(Configuration configuration) {
        // On API 25 and below the override configuration is dropped by returning before super.
        if (Build.VERSION.SDK_INT <= 25) {
            return;
        }
        super.applyOverrideConfiguration(configuration);
    }

    /**
     * A forced request or a page with weather alerts goes through refreshOrLoad(force, false), and
     * anything else through refreshData(false); positions at or past the page count are ignored.
     */
    public final void refreshPagerAt(int position, boolean force) {
        if (pagerAdapter == null || position >= pagerAdapter.pages.size()) return;
        WeatherPagerItem pager = pagerAdapter.getPage(position);
        if (pager == null) return;
        if (force || pager.hasWeatherAlerts()) {
            pager.refreshOrLoad(force, false);
        } else {
            pager.refreshData(false);
        }
        // After a city-list change, the first refresh also schedules refreshCallback 100 ms later
        // and scrolls every other page to the top. It then clears isCityChanged, so this runs once
        // per change.
        if (isCityChanged) {
            pager.refreshView.postDelayed(pager::refreshCallback, 100);
            rvPosition = 0;
            rvOffset = 0;
            setAllPagerRvScrollPosition();
            isCityChanged = false;
        }
    }

    /**
     * Keeps the id in three places: the field, the current_city_id preference and
     * SelectedCity.liveData, which gets null when the id is unknown. WeatherNotifier's status is
     * updated only when its city actually changes, so saving the same id again does nothing there.
     * LiveData.setValue requires the main thread.
     */
    public final void saveCurrentCityId(int currentCityId) {
        Log.i("kwb-city", "cityId = " + currentCityId);
        this.currentCityId = currentCityId;
        PreferenceStore.putInt(UnitPreferences.appContext, "current_city_id", currentCityId);
        SelectedCity.liveData.setValue(WeatherDataSource.getCity(this.currentCityId));
        WeatherData cityWeather = WeatherDataSource.getCity(this.currentCityId);
        if (cityWeather != null) {
            int cityId = cityWeather.location.id;
            if (WeatherNotifier.currentCityId != cityId) {
                WeatherNotifier.currentCityId = cityId;
                WeatherNotifier.showUpdateStatus(cityWeather);
            }
        }
    }

    /**
     * Applies currentIndex under dataLock. It moves the pager and saves the city id only when the
     * index is inside the list. It then refreshes notifications, title, page data and background,
     * and reschedules notifications.
     */
    public final void selectCurrentCity() {
        synchronized (dataLock) {
            viewBinding.weatherMainPager.setCurrentItem(currentIndex);
            if (currentIndex < WeatherDataSource.getCities().size()) {
                saveCurrentCityId(WeatherDataSource.getCities().get(currentIndex).location.id);
            }
            setCityNotification(WeatherDataSource.getCities());
            updateCityName();
            refreshPagerAt(currentIndex, true);
            setViewWeatherData(currentIndex);
            NotificationScheduler.schedule(getApplicationContext());
        }
    }

    /**
     * An out-of-range index or a missing entry leaves the previous name text in place.
     */
    public final void updateCityName() {
        int currentIndex = this.currentIndex;
        ArrayList<WeatherData> cities = WeatherDataSource.getCities();
        WeatherData weatherData;
        LocationInfo location;
        if (cities.size() > currentIndex && currentIndex >= 0 && (weatherData = cities.get(currentIndex)) != null) {
            location = weatherData.location;
        } else {
            location = null;
        }
        if (location != null) {
            viewBinding.weatherCityNameTv2.setText(location.name);
        }
    }

    /**
     * Set by onCitiesChanged and consumed by the next refreshPagerAt call.
     */
    public boolean isCityChanged = false;
    /**
     * Receives app events through the static EventTracker.listeners list; added in initViews and
     * removed in onDestroy.
     */
    public final LaunchCallback settingsListener = new LaunchCallback() {
        @Override
        public final void onCurrentCityChanged(int type) {
            // Saves the new id first so updatePagers resolves currentIndex from it; page update
            // listeners are detached before the pages are rebound.
            saveCurrentCityId(type);
            onRemoveListeners();
            updatePagers(WeatherDataSource.getCities());
        }

        @Override
        public final void onIntentReceived(Intent intent, boolean isInterDismissed) {
            if (intent == null) return;
            // A city_id extra jumps the pager to that city. Without one, for non-VIP users after a
            // dismissed interstitial, the location manager opens with request 19 and the rest of
            // the intent is dropped.
            int cityId = intent.getIntExtra("city_id", -1);
            if (cityId != -1) {
                int targetIndex = findCityIndex(cityId);
                if (targetIndex < pagerAdapter.pages.size()) {
                    viewBinding.weatherMainPager.setCurrentItem(targetIndex);
                }
            } else if (!UnitPreferences.isVip() && isInterDismissed) {
                startActivityForResult(new Intent(ActivityWeatherMain.this, ActivityManagerLocation17.class), 19);
                setIntent(null);
                return;
            }
            // Only one source is handled, checked in the order shortcut, widget, notification;
            // shortcut ids 1 to 4 open the hourly, daily, current and widget screens, and any
            // other id does nothing.
            boolean shortcut = intent.getBooleanExtra("shortcut_come", false);
            boolean widget = intent.getBooleanExtra("widget_come", false);
            boolean notification = intent.getBooleanExtra("notification_come", false);
            if (shortcut) {
                int shortcut_id = intent.getIntExtra("shortcut_id", 0);
                switch (shortcut_id) {
                    case 1:
                        ActivityWeatherHourly.actionStart(ActivityWeatherMain.this);
                        break;
                    case 2:
                        ActivityWeatherDaily.actionStart(ActivityWeatherMain.this);
                        break;
                    case 3:
                        ActivityWeatherCurrent.actionStart(ActivityWeatherMain.this);
                        break;
                    case 4:
                        ActivityWeatherWidget.actionStart(ActivityWeatherMain.this);
                        break;
                }
            } else if (widget) {
                boolean manage = intent.getBooleanExtra("to_manager_activity", false);
                if (manage) {
                    startActivityForResult(new Intent(ActivityWeatherMain.this, ActivityManagerLocation17.class), 19);
                }
            } else if (notification) {
                boolean mNotificationClick = intent.getBooleanExtra("click_for_alarm", false);
                if (mNotificationClick) {
                    ActivityWeatherAlarm.actionStart(ActivityWeatherMain.this);
                }
            }
            // Clears the activity intent once handled so its extras are not acted on again.
            setIntent(null);
        }

        @Override
        public final void onRemoveListeners() {
            removeAllUpdateListeners();
        }

        @Override
        public final void onCitiesChanged() {
            // Flags the change so the refresh after the rebuild resets page scroll positions.
            isCityChanged = true;
            onRemoveListeners();
            updateWeatherPager();
        }

        @Override
        public final void onSettingChanged(int initType) {
            // initType selects what to redraw: 3 redraws all items, 4, 5, 8 and 10 refresh
            // specific adapter sections, 6 refreshes section 7 only, and 9 and 12 rebuild every
            // page. Types 3, 4, 5, 8 and 10 also refresh all widgets and reschedule notifications,
            // 9 only reschedules them, and unlisted types do nothing.
            if (initType == 3) {
                for (int i = 0; i < pagerAdapter.pages.size(); i++) {
                    WeatherPagerItem pager = pagerAdapter.getPage(i);
                    if (pager != null) {
                        pager.notifyAllItemsChanged();
                    }
                }
                WidgetUpdater.refreshAll();
                NotificationScheduler.schedule(getApplicationContext());
            } else if (initType == 4) {
                for (int i = 0; i < pagerAdapter.pages.size(); i++) {
                    WeatherPagerItem pager = pagerAdapter.getPage(i);
                    if (pager != null) {
                        pager.refreshAdapter(4);
                    }
                }
                WidgetUpdater.refreshAll();
                NotificationScheduler.schedule(getApplicationContext());
            } else if (initType == 5) {
                for (int i = 0; i < pagerAdapter.pages.size(); i++) {
                    WeatherPagerItem pager = pagerAdapter.getPage(i);
                    if (pager != null) {
                        pager.refreshAdapter(5);
                    }
                }
                WidgetUpdater.refreshAll();
                NotificationScheduler.schedule(getApplicationContext());
            } else if (initType == 6) {
                for (int i = 0; i < pagerAdapter.pages.size(); i++) {
                    WeatherPagerItem pager = pagerAdapter.getPage(i);
                    if (pager != null) {
                        pager.refreshAdapter(7);
                    }
                }

            } else if (initType == 8) {
                for (int i = 0; i < pagerAdapter.pages.size(); i++) {
                    WeatherPagerItem pager = pagerAdapter.getPage(i);
                    if (pager != null) {
                        pager.refreshAdapter(1);
                        pager.refreshAdapter(3);
                    }
                }
                WidgetUpdater.refreshAll();
                NotificationScheduler.schedule(getApplicationContext());
            } else if (initType == 10) {
                for (int i = 0; i < pagerAdapter.pages.size(); i++) {
                    WeatherPagerItem pager = pagerAdapter.getPage(i);
                    if (pager != null) {
                        pager.refreshAdapter(2);
                        pager.refreshAdapter(3);
                    }
                }
                WidgetUpdater.refreshAll();
                NotificationScheduler.schedule(getApplicationContext());
            } else if (initType == 9) {

                // Resets header text sizes, then empties the adapter so updatePagers inflates
                // every page anew. Detaching update listeners first stops the removed pages from
                // receiving data callbacks. Any exception here is printed and swallowed.
                viewBinding.tvMaxTemp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                viewBinding.tvMinTemp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                viewBinding.tvSummaryDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                try {
                    removeAllUpdateListeners();
                    pagerAdapter.pages.clear();
                    pagerAdapter.notifyDataSetChanged();
                    updateWeatherPager();
                    NotificationScheduler.schedule(getApplicationContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (initType == 12) {
                /*
                 * Display data source
                 * */
                WeatherDataSource.reloadDataSource();
                // Reloads the data source, then does the same full rebuild as type 9, without
                // resetting text sizes or rescheduling notifications.
                Log.d(TAG, "notifySettingChange: DISPLAY_DATASOURCE");
                pagerAdapter.pages.clear();
                pagerAdapter.notifyDataSetChanged();
                updateWeatherPager();
            }
        }
    };
    /**
     * Used by startThunderAnim to stop the animation after 5 s.
     */
    public final Handler h = new Handler();

    @Override
    public final void initViews() {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        // Stored as 60 when the display reports 0, otherwise as the reported rate plus 30; a 60 Hz
        // panel gives 90.
        float mRefreshRate = defaultDisplay.getRefreshRate();
        if (mRefreshRate == 0) {
            refreshRate = 60;
        } else {
            refreshRate = mRefreshRate + 30;
            Log.d(TAG, "refreshRate: " + refreshRate);
        }

        viewBinding.dynamicView.setVisibility(View.INVISIBLE);
        // The indicator is mirrored in right-to-left layouts.
        if (rtl) {
            viewBinding.viewPagerIndicator2.setRotationY(180);
        }

        // The background drawable and thunder controller are attached as page listeners before the
        // adapter is set; the controller holds this activity only through a WeakReference, which
        // onDestroy clears.
        dynamicController = new ThunderIconListener(new WeakReference<>(this));
        dynamicDrawable = new WeatherBackground();
        viewBinding.dynamicView.setBackground(dynamicDrawable);
        viewBinding.weatherMainPager.addPageListeners(dynamicDrawable, dynamicController);

        viewBinding.weatherMainDatasourceTv.setEnabled(false);
        dataSourceType = WeatherDataSource.getDataSourceType();

        // Must pair with the removal in onDestroy, since EventTracker.listeners is a static list
        // that would keep settingsListener.
        EventTracker.listeners.add(settingsListener);

        // View heights can still be 0 before the first layout; scrollDynamicText recomputes
        // headerHeight whenever it is below 100.
        headerHeight = (int) (DensityUtils.dpToPx(15) + viewBinding.mainTitleView.layoutViewTitle.getHeight()
                + getTempTextY());
        PagerPageListener pagerPageListener = new PagerPageListener(this);
        pagerAdapter = new DetailPagerAdapter();
        viewBinding.weatherMainPager.addPageListeners(pagerPageListener);
        viewBinding.weatherMainPager.setAdapter(pagerAdapter);
        ViewPagerIndicator viewPagerIndicator2 = viewBinding.viewPagerIndicator2;
        RtlViewPager weatherMainPager = viewBinding.weatherMainPager;
        // The indicator starts with the adapter's current page count; updatePagers sets it again
        // after pages are added or removed.
        viewPagerIndicator2.pageCount = weatherMainPager.getAdapter().getCount();
        weatherMainPager.addOnPageChangeListener(new ViewPagerIndicatorListener(viewPagerIndicator2));

        // Action 1 also marks the launch as a failed location; both 1 and 3 expect their result on
        // request 19 in onActivityResult.
        int action = getIntent().getIntExtra("ACTION_NEXT", 0);
        switch(action) {
            case 1:
            case 3:
                boolean isLocationFailedCome = action == 1;
                Intent mIntent = new Intent(ActivityWeatherMain.this, ActivityManagerLocation17.class);
                if (isLocationFailedCome)
                    mIntent.putExtra("IS_LOCATION_FAILED_COME", true);
                startActivityForResult(mIntent, 19);
                break;
            case 2:
                viewBinding.weatherMainRoot.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // Restores the saved city. When it is not in the list, currentIndex stays -1 while the
        // stored index falls back to 0.
        int cityId = UnitPreferences.getCurrentCityId();
        saveCurrentCityId(cityId);
        int currentIndex = findCityIndex(currentCityId);
        this.currentIndex = currentIndex;
        UnitPreferences.setCurrentIndex(currentIndex == -1 ? 0 : currentIndex);

        // These observers are bound to this activity's lifecycle, so LiveData removes them when it
        // is destroyed.
        WeatherDataSource.weatherLive.observe(this, new WeatherDataObserver(this));
        ThunderIconListener.weatherIconLive.observe(this, new ThunderIconObserver(this));

        isVipEnabled = VipFlags.isVip;
        VipFlags.vipLiveData.observe(this, new WindyRadarObserver(this, 2));

        // A default VIP config is filled in only when none was set.
        if (lifecycleHelper.config == null) {
            lifecycleHelper.config = DefaultVipConfig.DEFAULT;
        }
        getLifecycle().addObserver(new VipLifecycleObserver(lifecycleHelper));
    }

    @Override
    public final void initData() {
        viewBinding.mainTitleView.manageBtn.setOnClickListener(new ActionClickListener(2, this));
        // Very tall screens get a larger summary temperature, with scale = max(1, height / 2300);
        // a 3200 px screen gives about 1.39, or 111 dip. Because the branch needs more than 2500
        // px, the scale here is always above 1.
        if (getResources().getDisplayMetrics().heightPixels > 2500) {
            float scale = Math.max(1, getResources().getDisplayMetrics().heightPixels / (float) 2300);
            viewBinding.tvSummaryTemp.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 80 * scale);
        }

        viewBinding.tvSummaryTemp.setViewPager(viewBinding.weatherMainPager);
        viewBinding.tvSummaryDesc.setViewPager(viewBinding.weatherMainPager);

        viewBinding.tvSummaryTemp.setOnClickListener(new MainClickListener(3, this));

        viewBinding.tvSummaryDesc.setOnClickListener(new SunMoonClickListener(5, this));
        viewBinding.divHeaderAqiV.setOnClickListener(new AqiClickListener(3, this));

        viewBinding.weatherMainDatasourceTv.setOnClickListener(new DataSourceClickListener(2, this));

        viewBinding.mainTitleView.mainMenuBtn.setOnClickListener(new MapZoomOutClickListener(3, this));
        // Loops practically without end at 10 fps; startThunderAnim's 5 s stop bounds each
        // playback.
        viewBinding.thunderAnim.setLoop(Integer.MAX_VALUE);
        viewBinding.thunderAnim.setFps(10);
        viewBinding.thunderAnim.setAnimListener(new VideoAnimListener());

        WeatherDataSource.DataChanges.changes.observe(this, new DataChangeObserver(this));
    }

    /**
     * Static nested listener that reaches the activity only through a WeakReference, so its
     * delayed runnables return early once the activity is gone. It debounces selection: the work
     * for the settled page runs 350 ms after the last selection.
     */
    public static final class PagerPageListener implements WeatherMainViewPager.PageSelectedListener {
        public final WeakReference<ActivityWeatherMain> activityRef;
        /**
         * Page that pageSettleRunnable last handled; read by clearLockRunnable.
         */
        public WeatherPagerItem lastPager;
        public int currentPosition;
        public final Handler handler = new Handler();

        public PagerPageListener(ActivityWeatherMain activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * Loads weather for lastPager under dataLock. It is posted 1 s after settling on a page
         * with alerts, and posting it again cancels the earlier one.
         */
        public final Runnable clearLockRunnable = new Runnable() {
            @Override
            public void run() {
                synchronized (dataLock) {
                    if (lastPager != null) {
                        lastPager.loadWeatherData(false);
                    }
                }
            }
        };

        @Override
        public final void onPageSelected(int position) {
            // The selected index is stored even when the activity is gone or has no adapter yet.
            UnitPreferences.setCurrentIndex(position);
            ActivityWeatherMain activity = activityRef.get();
            if (activity == null) return;
            currentPosition = position;
            if (activity.pagerAdapter == null) {
                return;
            }
            synchronized (dataLock) {
                // Only a real change updates currentIndex and the city; an out-of-range position
                // saves id -1.
                if (position != activity.currentIndex) {
                    activity.currentIndex = position;
                    ArrayList<WeatherData> cities = WeatherDataSource.getCities();
                    LocationInfo location;
                    WeatherData weatherData;
                    if (cities.size() > position && position >= 0 && (weatherData = cities.get(position)) != null) {
                        location = weatherData.location;
                    } else {
                        location = null;
                    }
                    activity.saveCurrentCityId(location != null ? location.id : -1);
                    activity.updateCityName();
                }
                // Remove-then-post debounce: swiping from 0 to 1 to 2 within 350 ms runs
                // pageSettleRunnable once, for page 2, since currentPosition holds the last
                // selection.
                handler.removeCallbacks(pageSettleRunnable);
                handler.postDelayed(pageSettleRunnable, 350);
            }
        }

        public final Runnable pageSettleRunnable = new Runnable() {
            public void run() {
                ActivityWeatherMain activity = activityRef.get();
                if (activity == null) return;
                // For the settled page this updates the header summary, republishes the city, and
                // refreshes the earthquake and radar rows and section 0.
                activity.changePageIndicatorColor();

                int currentCityId = activity.currentCityId;
                SelectedCity.liveData.setValue(WeatherDataSource.getCity(currentCityId));

                final WeatherPagerItem pagerItem = activity.pagerAdapter.getPage(currentPosition);
                if (pagerItem != null) {
                    if (pagerItem.adapter != null) {
                        pagerItem.adapter.refreshType(16, "REFRESH_EARTH_QUAKE");
                    }
                    if (pagerItem.adapter != null) {
                        pagerItem.adapter.refreshType(12, "REFRESH_RADAR");
                    }
                    pagerItem.refreshAdapter(0);
                    lastPager = pagerItem;
                    // Pages with alerts defer their load by 1 s through clearLockRunnable; other
                    // pages refresh at once without forcing.
                    if(pagerItem.hasWeatherAlerts()) {
                        handler.removeCallbacks(clearLockRunnable);
                        handler.postDelayed(clearLockRunnable, 1000);
                    } else {
                        pagerItem.refreshOrLoad(false, false);
                    }
                }
            }
        };

    }

    /**
     * Queues ActionRunnable(2, this) on the shared background executor instead of running on the
     * caller's thread.
     */
    public void updateWeatherPager() {
        AppExecutors.getInstance().executor.execute(new ActionRunnable(2, this));
    }

    /**
     * Rebuilds the pager to match tempList; it touches views and LiveData, so it must run on the
     * main thread. An empty list hides the content and returns without removing existing pages.
     */
    public final void updatePagers(ArrayList<WeatherData> tempList) {
        Log.d(TAG, "updateWeatherPager: " + tempList.size());
        boolean hasWeatherData = WeatherDataSource.getCityCount() > 0;
        UnitPreferences.setHasWeatherData(hasWeatherData);
        if (ListUtils.isEmpty(tempList)) {
            viewBinding.dynamicView.setVisibility(View.INVISIBLE);
            viewBinding.mainTitleView.layoutViewTitle.setVisibility(View.INVISIBLE);
            viewBinding.weatherMainContent.setVisibility(View.INVISIBLE);
            return;

        }
        // Removes surplus pages from the end, detaching each page's update callback first; 5 pages
        // and 3 cities removes positions 4 and then 3.
        if (tempList.size() < pagerAdapter.pages.size()) {
            int totalPages = pagerAdapter.pages.size();
            int descPages = tempList.size();
            for (int i = 0; i < totalPages - descPages; i++) {
                int removeIndex = pagerAdapter.pages.size() - 1;
                if (removeIndex < 0 || removeIndex >= pagerAdapter.pages.size()) break;
                WeatherPagerItem pagerItem = pagerAdapter.pages.get(removeIndex);
                if (pagerItem != null) {
                    WeatherPagerItem.Updater updateListener = pagerItem.updateCallback;
                    if (updateListener != null) {
                        updateListener.weatherData.removeUpdateCallback(updateListener);
                        pagerItem.updateCallback = null;
                    }
                    pagerItem.adapter.refreshType(0, MainHeaderHolder.class.getSimpleName());
                }
                pagerAdapter.pages.remove(removeIndex);
            }
            pagerAdapter.notifyDataSetChanged();

        } else if (tempList.size() > pagerAdapter.pages.size()) {
            // Inflates one page per missing city. The constructor gets i counted from 0 within the
            // new batch, but the loop below reassigns cityIndex, so 2 existing pages plus 2 new
            // ones end with cityIndex 2 and 3.
            ArrayList<WeatherPagerItem> plusPagerList = new ArrayList<>();
            int plusPages = tempList.size() - pagerAdapter.pages.size();
            for (int i = 0; i < plusPages; i++) {
                View pageLayout = LayoutInflater.from(this).inflate(R.layout.listview_weather_hour_main, viewBinding.weatherMainPager, false);
                plusPagerList.add(new WeatherPagerItem(this, pageLayout, i));
            }
            if (!plusPagerList.isEmpty()) {
                pagerAdapter.pages.addAll(plusPagerList);
                pagerAdapter.notifyDataSetChanged();
            }
        }
        // Binds each page to its city by giving its adapter a fresh model holding only the city id
        // and redrawing the first 17 items; a page without an adapter only gets its cityIndex
        // updated.
        for (int i = 0; i < pagerAdapter.pages.size(); i++) {
            if (i >= tempList.size()) break;
            WeatherData weatherData = tempList.get(i);
            WeatherPagerItem pagerItem = pagerAdapter.getPage(i);
            pagerItem.cityIndex = i;
            if (pagerItem.adapter != null) {
                int cityId = weatherData.location.id;
                model.WeatherData weatherInfo = new model.WeatherData();
                weatherInfo.setCityId(cityId);
                MainCardAdapter adapter = pagerItem.adapter;
                adapter.weatherInfo = weatherInfo;
                adapter.notifyItemRangeChanged(0, 17);
            }
        }
        setCityNotification(WeatherDataSource.getCities());

        // The indicator is told whether any city in the list is a located one.
        boolean hasValidCity = false;
        List<WeatherData> cities = WeatherDataSource.getCities();
        for (int i = 0; i < cities.size(); i++) {
            WeatherData weatherData = cities.get(i);
            if (weatherData != null && weatherData.location.isLocated) {
                hasValidCity = true;
                break;
            }
        }
        viewBinding.viewPagerIndicator2.pageCount = pagerAdapter.pages.size();
        viewBinding.viewPagerIndicator2.invalidate();
        viewBinding.viewPagerIndicator2.setHasLocation(hasValidCity);
        Locale locale = getResources().getConfiguration().locale;
        Log.d(TAG, "getTemperatureUnit: " + locale.getLanguage() + "   " + locale.getCountry());

        // Selection is resolved under dataLock. A saved city that is no longer in the list falls
        // back to position 0, and the id is then taken from the city at that position.
        synchronized (dataLock) {
            currentIndex = findCityIndex(currentCityId);
            if (currentIndex < 0) {
                currentIndex = 0;
                currentCityId = -1;
            }
            viewBinding.weatherMainPager.setCurrentItem(currentIndex);

            updateCityName();
            refreshPagerAt(currentIndex, true);

            if (currentCityId == -1) {
                WeatherData selectedWeatherData = getSelectedWeatherData(currentIndex);
                currentCityId = selectedWeatherData.location.id;
            }

            if (currentCityId != -1) {
                saveCurrentCityId(currentCityId);
            }
            // Applies the background for every page, not only the selected one, so each page
            // already has its background code when swiped to.
            for (int i = 0; i < pagerAdapter.pages.size(); i++) {
                setViewWeatherData(i);
                pagerAdapter.getPage(i);
            }
            showMainContent();

            SelectedCity.liveData.setValue(WeatherDataSource.getCity(currentCityId));
        }
        // Notifications are rescheduled only when they are enabled and isPrimaryPermissionGranted
        // returns true.
        if (UnitPreferences.isNotifyEnabled() && NotificationPrefs.isPrimaryPermissionGranted()) {
            NotificationScheduler.schedule(ApplicationWeatherBase.getInstance());
        }
    }

    /**
     * Detaches every page's updater from its WeatherData and clears the reference, so pages about
     * to be removed or rebuilt stop receiving data callbacks.
     */
    public final void removeAllUpdateListeners() {
        if (pagerAdapter == null) return;
        for (int i = 0; i < pagerAdapter.pages.size(); i++) {
            Log.d(TAG, "recreateAllPager: removeAllUpdateListener");
            WeatherPagerItem pager = pagerAdapter.getPage(i);
            WeatherPagerItem.Updater updateListener = pager.updateCallback;
            if (updateListener != null) {
                updateListener.weatherData.removeUpdateCallback(updateListener);
                pager.updateCallback = null;
            }
        }
    }

    /**
     * changePageIndicatorColor runs now and once more from the title view's message queue.
     */
    public final void showMainContent() {
        Log.d(TAG, "showMainContent: ");
        viewBinding.dynamicView.setVisibility(View.VISIBLE);
        viewBinding.mainTitleView.layoutViewTitle.setVisibility(View.VISIBLE);
        viewBinding.weatherMainContent.setVisibility(View.VISIBLE);
        viewBinding.weatherMainRoot.setVisibility(View.VISIBLE);
        viewBinding.weatherCityNameTv2.post(this::changePageIndicatorColor);
        changePageIndicatorColor();
    }

    /** Hides the title bar and the pages while the weather background stays shown (used by the share screen). */
    public final void hideContentVisibleBg() {
        viewBinding.mainTitleView.layoutViewTitle.setVisibility(View.INVISIBLE);
        viewBinding.weatherMainContent.setVisibility(View.INVISIBLE);
    }

    /**
     * Derives one page's background from the first current and daily entries. It persists a
     * located city as location_city_id, maps the icon code to a background code and updates the
     * background and thunder controller for that position. It also sets the page's autoLoad.
     * Missing current or daily data sets background code 99 and forces a refresh of that page.
     */
    public void setViewWeatherData(int position) {
        WeatherData weatherData = getSelectedWeatherData(position);
        if (weatherData != null) {
            LocationInfo location = weatherData.location;
            boolean isLocated = location.isLocated;
            int cityId = location.id;
            if (isLocated) {
                PreferenceStore.putInt(UnitPreferences.appContext, "location_city_id", cityId);
            }

            List<CurrentWeather> currentList = WeatherIcons.toCurrentList(weatherData.getCurrentList());
            List<DailyItem> dailyList = WeatherIcons.toDailyList(weatherData.getDailyList());

            if (!ListUtils.isEmpty(currentList) && !ListUtils.isEmpty(dailyList)) {
                CurrentWeather current = currentList.get(0);
                DailyItem dailyItem = dailyList.get(0);
                int timeCode = ThemeResolver.resolve(weatherData.location, dailyItem);
                // Map the icon code to a dynamic background type
                int weatherCode;
                // Icon codes 3 and 4 map to 1, 5 to 2, 6 and 10 to 8, 7 to 4, 8 and 9 to 11, 11 to
                // 3, and any other to 0.
                switch (current.iconCode) {
                    case 3:
                    case 4:
                        weatherCode = 1;
                        break;
                    case 5:
                        weatherCode = 2;
                        break;
                    case 6:
                    case 10:
                        weatherCode = 8;
                        break;
                    case 7:
                        weatherCode = 4;
                        break;
                    case 8:
                    case 9:
                        weatherCode = 11;
                        break;
                    case 11:
                        weatherCode = 3;
                        break;
                    default:
                        weatherCode = 0;
                        break;
                }
                Log.d(TAG, "setViewWeatherData: " + position + "  " + current.iconCode + "  " + current.summary + "  " + weatherCode + "   " + timeCode);
                dynamicDrawable.addWeatherCode(position, weatherCode, timeCode);
                dynamicController.setWeatherCode(position, weatherCode, timeCode);

                boolean isNightIcon = WeatherIcons.isNightIcon(weatherCode);
                // Every code from the switch is below 20, so % 20 leaves it unchanged: isSunny
                // covers 0 and 1, isPartlyCloudy 2, and isRainy 3.
                boolean isSunny = weatherCode % 20 == 0 || weatherCode % 20 == 1;
                boolean isPartlyCloudy = weatherCode % 20 == 2;
                boolean isRainy = weatherCode % 20 == 3;
                WeatherPagerItem pagerItem = pagerAdapter.getPage(position);
                if (pagerItem != null) {
                    // autoLoad, which also picks the indicator colour, is true for codes 0 to 2
                    // when timeCode is 0 and for code 3 at any time. Otherwise it is false for
                    // night icons or a non-zero timeCode. It is left unchanged when no branch
                    // matches, for example code 8 with timeCode 0 and no night icon.
                    if (timeCode == 0 && (isSunny || isPartlyCloudy)) {
                        pagerItem.autoLoad = true;
                    } else if (isRainy) {
                        pagerItem.autoLoad = true;
                    } else if (isNightIcon) {
                        pagerItem.autoLoad = false;
                    } else if (timeCode != 0) {
                        pagerItem.autoLoad = false;
                    }
                }

                // Notifications are rescheduled only when this page's city is the stored location
                // city.
                if (cityId == UnitPreferences.getLocationCityId()) {
                    NotificationScheduler.schedule(getApplicationContext());
                }
            } else {
                dynamicDrawable.addWeatherCode(position, 99, 0);
                dynamicController.setWeatherCode(position, 99, 0);
                refreshPagerAt(position, true);
            }
        }
    }

    /**
     * Same derivation as setViewWeatherData, but it never reschedules notifications and has no
     * code-99 fallback or forced refresh when data is missing.
     */
    public void setViewWeatherDataWithoutUpdate(int index) {
        WeatherData weatherData = getSelectedWeatherData(index);
        if (weatherData != null) {
            LocationInfo location = weatherData.location;
            boolean isLocated = location.isLocated;
            int cityId = location.id;
            if (isLocated) {
                PreferenceStore.putInt(UnitPreferences.appContext, "location_city_id", cityId);
            }

            List<CurrentWeather> currentList = WeatherIcons.toCurrentList(weatherData.getCurrentList());
            List<DailyItem> dailyList = WeatherIcons.toDailyList(weatherData.getDailyList());

            if (!ListUtils.isEmpty(currentList) && !ListUtils.isEmpty(dailyList)) {
                CurrentWeather current = currentList.get(0);
                DailyItem dailyItem = dailyList.get(0);
                int timeCode = ThemeResolver.resolve(weatherData.location, dailyItem);
                // Map the icon code to a dynamic background type
                int weatherCode;
                switch (current.iconCode) {
                    case 3:
                    case 4:
                        weatherCode = 1;
                        break;
                    case 5:
                        weatherCode = 2;
                        break;
                    case 6:
                    case 10:
                        weatherCode = 8;
                        break;
                    case 7:
                        weatherCode = 4;
                        break;
                    case 8:
                    case 9:
                        weatherCode = 11;
                        break;
                    case 11:
                        weatherCode = 3;
                        break;
                    default:
                        weatherCode = 0;
                        break;
                }
                Log.d(TAG, "setViewWeatherData: " + index + "  " + current.iconCode + "  " + current.summary + "  " + weatherCode + "   " + timeCode);
                dynamicDrawable.addWeatherCode(index, weatherCode, timeCode);
                dynamicController.setWeatherCode(index, weatherCode, timeCode);

                boolean isNightIcon = WeatherIcons.isNightIcon(weatherCode);
                boolean isSunny = weatherCode % 20 == 0 || weatherCode % 20 == 1;
                boolean isPartlyCloudy = weatherCode % 20 == 2;
                boolean isRainy = weatherCode % 20 == 3;
                WeatherPagerItem pagerItem = pagerAdapter.getPage(index);
                if (pagerItem != null) {
                    if (timeCode == 0 && (isSunny || isPartlyCloudy)) {
                        pagerItem.autoLoad = true;
                    } else if (isRainy) {
                        pagerItem.autoLoad = true;
                    } else if (isNightIcon) {
                        pagerItem.autoLoad = false;
                    } else if (timeCode != 0) {
                        pagerItem.autoLoad = false;
                    }
                }
            }
        }
    }

    /**
     * A null AQI hides the badge with INVISIBLE, keeping its space. Otherwise the value is
     * truncated, so 57.8 shows 57, and the tint comes from AdUtils.getAqiColorRes.
     */
    public void showAqiView(AirQuality aqiInfo) {
        if (aqiInfo == null) {
            viewBinding.divHeaderAqiV.setVisibility(View.INVISIBLE);
        } else {
            viewBinding.divHeaderAqiV.setVisibility(View.VISIBLE);
            int aqi = (int) aqiInfo.value;
            viewBinding.mainHeaderAqiTv.setText(String.valueOf(aqi));
            viewBinding.mainHeaderAqiIv.setColorFilter(getResources().getColor(AdUtils.getAqiColorRes(aqi)));
        }
    }

    @Override
    public void onBackPressed() {
        // Landscape, an app state that is not ready, and an already finishing activity exit early;
        // otherwise the back press goes through the rating flow, and super.onBackPressed is never
        // called.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            finish();
            return;
        }

        if (!AppStateChecker.isReady(getApplication())) {
            finish();
            return;
        }
        if (isFinishing()) {
            return;
        }

        // The shared preferences are loaded lazily on first use.
        if (AppRater.prefs == null) {
            AppRater.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        }

        // Rating parameters: <package name, email>
        String emailAddr, packageName;
        Application app = getApplication();
        // rateParams must give a non-null package name and a non-empty email, or
        // RateParamsException is thrown; an empty package name is accepted. Other Application
        // types use empty strings for both.
        if (app instanceof AbstractApplication) {
            Pair<String, String> rateParams = ((AbstractApplication) app).rateParams();
            if (rateParams.first == null || TextUtils.isEmpty(rateParams.second)) {
                throw new RateParamsException("AbstractApplication.rateParams()不能返回空。返回<包名,邮箱>或<\"\",邮箱>。");
            } else {
                emailAddr = rateParams.second;
                packageName = rateParams.first;
            }
        } else {
            emailAddr = packageName = "";
        }

        // With APP_RATE set, the helper dialog is shown with ActivityListener unless
        // shouldSkipRate finishes the activity.
        boolean firstRate = AppRater.prefs.getBoolean("APP_RATE", false);
        if (firstRate) {
            if (AppRater.shouldSkipRate(this)) {
                finish();
                return;
            }

            RateDialogHelper.show(this, packageName, new ActivityListener(this));
        } else {
            if (AppRater.shouldSkipRate(this)) {
                finish();
                return;
            }

            // Draws 1 to 10, so values 1 and 2 give a 20% chance of the fragment dialog, shown at
            // most once until onDestroy resets rateDialogShown. Every other back press shows the
            // helper dialog with RateLaterListener.
            int i = new Random(System.currentTimeMillis()).nextInt(10) + 1;
            if (i <= 2 && !AppRater.rateDialogShown) {
                AppRater.rateDialogShown = true;
                RateFragmentDialog.showDialog(getSupportFragmentManager(), emailAddr, packageName);
            } else {
                RateDialogHelper.show(this, packageName, new RateLaterListener(this));
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the update manager when one is set, before request 19 is
        // handled by result code.
        if (AppRater.updateManager != null) {
            AppRater.updateManager.onActivityResult(this, requestCode, resultCode);
        }
        if (requestCode == 19) {
            if (resultCode == 20) {
                // The page refresh runs after 200 ms, or after 50 ms on API levels above 28 once
                // AdCounter reports at least two shows.
                long delayMillis = 200;
                if (android.os.Build.VERSION.SDK_INT > 28 && AdCounter.getShowCount(this) >= 2) {
                    delayMillis = 50;
                }
                viewBinding.weatherMainPager.postDelayed(new PageRefreshRunnable(this, 4), delayMillis);

            } else if (resultCode == 21) {
                // Result 21 shows the root and rebuilds the pages in the background; result 22
                // leaves everything as it is.
                viewBinding.weatherMainRoot.setVisibility(View.VISIBLE);
                updateWeatherPager();
            } else if (resultCode == 22) {
                // Do nothing
            } else {
                // Any other result code, including a cancel, shows the root and reapplies the
                // background for the current pager item.
                viewBinding.weatherMainRoot.setVisibility(View.VISIBLE);
                int currentChoose = viewBinding.weatherMainPager.getCurrentItem();
                setViewWeatherData(currentChoose);
            }
        }
    }

    public TranslateAnimation slideAnimation;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        int action = getIntent().getIntExtra("ACTION_NEXT", 0);

        // Theme and window background must be set before super.onCreate: ACTION_NEXT 1 and 3 use a
        // transparent window, and everything else uses main_bg.
        switch (action) {
            case 1:
            case 3:
                setTheme(R.style.Theme_WeatherMain);
                getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                break;
            case 2:
            default:
                getWindow().setBackgroundDrawableResource(R.drawable.main_bg);
                break;
        }

        super.onCreate(savedInstanceState);
        int defaultBgResId = ApplicationWeather.getDefaultBgResId();

        // registerForActivityResult has to be called before the activity reaches STARTED, which
        // onCreate satisfies. The billing screen receives the default background resource id, and
        // its result goes to VipResultCallback.
        if (getIntent().getBooleanExtra("isShowVipPurchase", false)) {
            ActivityResultLauncher<Intent> vipBillingLauncher =
                    registerForActivityResult(
                            new ActivityResultContracts.StartActivityForResult(),
                            new VipResultCallback(0, this));

            Intent intent = new Intent(this, QuavitiaVipBillingActivity.class);
            intent.putExtra("background_p", defaultBgResId);
            vipBillingLauncher.launch(intent);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the controller's weak reference to this activity.
        if (dynamicController != null) {
            dynamicController.activityRef.clear();
        }
        // Pauses the current background page, clears every cached layer and empties the static
        // weatherCodes map, which would otherwise carry over to a later instance.
        if (dynamicDrawable != null) {
            dynamicDrawable.dynamicCloud.clear();
            WeatherPageFactory holder = dynamicDrawable.pageFactory;
            if (holder.getPage(holder.currentIndex) != null) {
                holder.getPage(holder.currentIndex).pause();
            }
            holder.background = null;
            ArrayMap<Integer, WeatherDrawable<PreparableResource>> layerCache = holder.pageCache;
            for (Map.Entry<Integer, WeatherDrawable<PreparableResource>> entry : layerCache.entrySet()) {
                entry.getValue().clear();
            }
            holder.pages.clear();
            layerCache.clear();
            WeatherBackground.weatherCodes.clear();
        }

        ApplicationWeatherBase.getInstance().removeMsnWebView();

        if (viewBinding.weatherMainPager.pageListeners != null) {
            viewBinding.weatherMainPager.pageListeners.clear();
        }
        removeAllUpdateListeners();
        LoadingDialog.dismissInstance();

        ApplicationWeatherBase application = ApplicationWeatherBase.getInstance();

        // The stored exit count is the in-memory count plus one, written before the static
        // counters and flags below are reset for the next instance.
        AppRater.promotionLoaded = false;
        SharedPreferences prefs = AppRater.prefs;
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("exit_dialog_showed_count", AppRater.exitDialogShowedCount + 1);
            editor.putInt("PLAY_ICON_INDEX", AppRater.playIconIndex);
            editor.apply();
        }
        AppRater.iconShown = false;
        AppRater.giftShown = false;
        AppRater.rateDialogShown = false;
        AppRater.exitAdShown = false;
        AppRater.appInfoList = null;
        AppRater.giftList = null;
        AppRater.updateManager = null;
        AppRater.exitDialogShowedCount = 0;
        AdHelper.Companion.get(application).release();
        // Removes settingsListener from the static list it was added to in initViews.
        EventTracker.listeners.remove(settingsListener);

        ResourceCleaner.clear();

        // Clears the notifier references installed in onStart.
        WeatherNotifier.messageNotifier = null;
        WeatherNotifier.activityHolder = null;
    }

    public void changeSummaryInfoAfterUpdateData(int cityId) {
        // Updates the header only when the activity is alive and the update is for the city
        // currently shown.
        if (!isDestroyed() && currentCityId == cityId) {
            changePageIndicatorColor();
        }
    }

    public void changePageIndicatorColor() {
        // The indicator colour follows the page's autoLoad flag from setViewWeatherData. The
        // summary then shows the current temperature and text, daily max and min, and AQI from the
        // page's display state.
        if (currentIndex >= pagerAdapter.pages.size()) return;
        WeatherPagerItem page = pagerAdapter.getPage(currentIndex);
        if (page == null) return;
        if (page.autoLoad) {
            int color = Color.parseColor("#44222222");
            viewBinding.viewPagerIndicator2.setDefaultColor(color);
        } else {
            int color = Color.parseColor("#44CCCCCC");
            viewBinding.viewPagerIndicator2.setDefaultColor(color);
        }

        model.WeatherData weatherInfo = page.getDisplayState();
        CurrentWeather current = weatherInfo.getCurrent();

        // No current data clears the four texts but leaves the summary container's visibility as
        // is; missing daily data leaves the previous max and min in place.
        if (current == null) {
            viewBinding.tvSummaryTemp.setText(null);
            viewBinding.tvSummaryDesc.setText(null);
            viewBinding.tvMaxTemp.setText(null);
            viewBinding.tvMinTemp.setText(null);
        } else {
            viewBinding.divSummaryWeatherInfo.setVisibility(View.VISIBLE);
            String temperatureDegrees = UnitFormatter.formatTemperatureDegrees(current.temperature);
            viewBinding.tvSummaryTemp.setText(temperatureDegrees);
            viewBinding.tvSummaryDesc.setText(current.summary);
            DailyItem dailyItem = weatherInfo.getDaily();
            if (dailyItem != null) {
                viewBinding.tvMaxTemp.setText(UnitFormatter.formatTemperatureDegrees(dailyItem.max));
                viewBinding.tvMinTemp.setText(UnitFormatter.formatTemperatureDegrees(dailyItem.min));
            }

            // showAqiView sets the badge from the AQI value first, then isAqiVisible is applied to
            // the same view.
            showAqiView(weatherInfo.getAqiGroup().getAqi());
            boolean isAqiVisible = weatherInfo.isAqiVisible();

            ListUtils.setVisibility(-1, viewBinding.divHeaderAqiV, isAqiVisible);
        }
    }

    public int getTempTextY() {
        return viewBinding.divMainInfoLayout.getHeight();
    }

    /**
     * Measured info height minus 50dp, never below 250dp; at density 3 a 1000 px layout gives 850
     * and an 800 px one gives 750.
     */
    public int getMinHeightRange() {
        return Math.max(viewBinding.divMainInfoLayout.getMeasuredHeight() - minHeightOffset, minHeightLimit);
    }

    /**
     * Returns null for any index outside the city list, including -1.
     */
    public WeatherData getSelectedWeatherData(int choose) {
        List<WeatherData> weatherDataArrayList = WeatherDataSource.getCities();

        if (weatherDataArrayList.size() > choose && choose >= 0) {
            return weatherDataArrayList.get(choose);
        }
        return null;
    }

    @Override
    public final void onStart() {
        // Resumes the background cloud and current page and installs the notifier references;
        // onStop pauses the same two, and onDestroy clears the references.
        super.onStart();
        if (dynamicDrawable != null) {
            dynamicDrawable.dynamicCloud.resume();
            WeatherPageFactory holder = dynamicDrawable.pageFactory;
            if (holder.getPage(holder.currentIndex) != null) {
                holder.getPage(holder.currentIndex).resume();
            }
        }
        WeatherNotifier.messageNotifier = new MessageNotifier(this);
        WeatherNotifier.activityHolder = new ActivityHolder(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // VIP users get one AdHelper.showWithCallback call while first_open_setting is still true
        // (its default), after which the flag is stored as false.
        if (UnitPreferences.isVip()) {
            boolean isFirstOpen = PreferenceStore.getBoolean(UnitPreferences.appContext, "first_open_setting", true);
            if (isFirstOpen) {
                AdHelper.Companion.get(ApplicationWeatherBase.getInstance()).showWithCallback(this, "", true, null);
                PreferenceStore.putBoolean(UnitPreferences.appContext, "first_open_setting", false);
            }
        }

        // adShownFlag is consumed once. Without APP_RATE, the first pass only records
        // KEY_LAST_SHOW_TIME. Later passes call AppRater.showRate when at least 86,400,000 ms (24
        // h) separate now and that time in either direction, then restart the interval. Failures
        // are printed and ignored.
        if (AdManager.adShownFlag) {
            AdManager.adShownFlag = Boolean.FALSE;
            try {
                SharedPreferences prefs = AppRater.prefs;
                boolean firstRate = false;
                if (prefs != null) {
                    firstRate = prefs.getBoolean("APP_RATE", false);
                }
                if (!firstRate) {
                    long lastShowTime = PreferenceStore.getLong(this, "KEY_LAST_SHOW_TIME");
                    if (lastShowTime == 0) {
                        PreferenceStore.putLong(this, "KEY_LAST_SHOW_TIME", System.currentTimeMillis());
                    } else {
                        if (Math.abs(System.currentTimeMillis() - lastShowTime) >= 86400000L) {
                            AppRater.showRate(this);
                            PreferenceStore.putLong(this, "KEY_LAST_SHOW_TIME", System.currentTimeMillis());
                        }
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        // Non-forced refresh of the visible page on every resume.
        refreshPagerAt(currentIndex, false);
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (dynamicDrawable != null) {
            dynamicDrawable.dynamicCloud.pause();
            WeatherPageFactory holder = dynamicDrawable.pageFactory;
            if (holder.getPage(holder.currentIndex) != null) {
                holder.getPage(holder.currentIndex).pause();
            }
        }
    }

    /**
     * Shows the thunder animation and posts stopThunderAnim on h after 5000 ms.
     */
    public void startThunderAnim() {
        isThunderPlaying = true;
        viewBinding.thunderAnim.setVisibility(View.VISIBLE);
        h.postDelayed(() -> {
            stopThunderAnim();
        }, 5000);
    }

    /**
     * Hides the view and asks the renderer and decoder, when present, to stop through their
     * stopRequested flags.
     */
    public void stopThunderAnim() {
        isThunderPlaying = false;
        viewBinding.thunderAnim.setVisibility(View.GONE);
        AnimController controller = viewBinding.thunderAnim.controller;
        AnimRenderer renderer = controller.renderer;
        if (renderer != null) {
            renderer.stopRequested = true;
        }
        AnimDecoder decoder = controller.decoder;
        if (decoder != null) {
            decoder.stopRequested = true;
        }
    }

    @Override
    public boolean onAppInfoLoaded(ArrayList<AppInfo> appInfos) {
        // Stores the app list, then updates the promotion hint. More than 9 items use the badge
        // background at 9sp and 1 to 9 the dot at 11sp, both with a shake; 0 hides the hint.
        // Lookup or view failures are swallowed, and the method always returns true.
        AppRater.setAppInfos(appInfos);
        try {
            TextView promote_unread_count_top = findViewById(R.id.promote_unread_count_top);
            int promote_count = AppRater.getBadgeCount();
            if (promote_count > 0) {
                findViewById(R.id.ll_promotion_hint).setVisibility(View.VISIBLE);
                if (promote_count > 9) {
                    promote_unread_count_top.setBackgroundResource(R.drawable.promote_unread_badge_bg);
                    promote_unread_count_top.setText(promote_count + "");
                    promote_unread_count_top.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                } else {
                    promote_unread_count_top.setBackgroundResource(R.drawable.promote_unread_point_read_dot);
                    promote_unread_count_top.setText(promote_count + "");
                    promote_unread_count_top.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                }
                promote_unread_count_top.setVisibility(View.VISIBLE);
                Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
                promote_unread_count_top.startAnimation(shake);
            } else {
                findViewById(R.id.ll_promotion_hint).setVisibility(View.GONE);
            }
        } catch (Exception ignore) {
        }
        return true;
    }

    @Override
    public final void showBannerAd() {
    }

    @Override
    public final void setupSystemBars() {
        super.setupSystemBars();
        // Routes window insets for the root view through an ActivityListener after the base setup.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.getRoot(), new ActivityListener(this));
    }

    /**
     * Both values are used by getMinHeightRange.
     */
    public final int minHeightOffset = (int) DimenUtils.dpToPx(50f);
    public final int minHeightLimit = (int) DimenUtils.dpToPx(250f);

    /**
     * Pixel distances for scrollDynamicText: the summary fades over COLLAPSE_DISTANCE, slides at
     * most SUMMARY_MAX_SHIFT minus the title padding, and the title shrinks over SCALE_DISTANCE.
     */
    public final float COLLAPSE_DISTANCE = DimenUtils.dpToPx(150f);
    public final float SUMMARY_MAX_SHIFT = DimenUtils.dpToPx(100f);
    public final float SCALE_DISTANCE = DimenUtils.dpToPx(500f);

    /**
     * Data source type captured in initViews.
     */
    public int dataSourceType;

    public void scrollDynamicText(boolean init, int scrollY) {
        // init only records scrollY as the offset. Otherwise the offset is clamped to 0 or more,
        // and the background cloud and shadow fade over headerHeight. In both cases the summary
        // and title are then positioned from scrollOffset.
        if (init) {
            scrollOffset = scrollY;
        } else {
            // headerHeight is capped at 300dp and recomputed from the layout when it is below 100,
            // for example when it was taken before the first layout.
            if (headerHeight > MAX_SCROLL_Y_LIMIT) {
                headerHeight = MAX_SCROLL_Y_LIMIT;
            } else if (headerHeight < 100) {
                headerHeight = (int) (DensityUtils.dpToPx(15) + viewBinding.mainTitleView.layoutViewTitle.getHeight()
                        + getTempTextY());
            }
            scrollOffset = Math.max(scrollY, 0);
            // With headerHeight 600 and scroll 150, alpha is 0.75 and the shadow 0.25. The cloud
            // alpha is only updated while alpha is at least 0.4, so it keeps its last such value
            // as scrolling continues; the shadow stops at 0.8.
            float alpha = 1 - (scrollOffset * 1f / headerHeight);
            if (alpha < 0) {
                alpha = 0;
            }

            if (alpha >= 0.4f) {
                dynamicDrawable.dynamicCloud.setVertical_alpha(alpha);
            }

            float v = scrollOffset * 1f / headerHeight;
            viewBinding.shadowView.setAlpha(Math.min(v, 0.8f));
        }

        float offset = scrollOffset;
        // Factor between 1 and 0 calculated from scroll amount
        float fadeFactor = Math.max(1.0f - (offset / COLLAPSE_DISTANCE), 0f);

        // Calculation of vertical translation for placement
        int titlePadding = viewBinding.mainTitleView.layoutViewTitle.getPaddingTop();
        // At density 3 the distances are 450, 300 and 1500 px. A 300 px scroll with 60 px title
        // padding gives fadeFactor 0.33 and translation min(150, 240) = 150, so the info layout
        // moves up 150 and the summary 75.
        float translationY = Math.min(offset / 2.0f, SUMMARY_MAX_SHIFT - titlePadding);

        // Fade out summary and slide up
        viewBinding.divSummaryWeatherInfo.setAlpha(fadeFactor);
        viewBinding.divMainInfoLayout.setTranslationY(-translationY);
        viewBinding.divSummaryWeatherInfo.setTranslationY(-translationY / 2);

        //resizing the title view
        if (rtl) {
            // The title scales about the bottom corner on its start side: the right edge in RTL,
            // the left edge otherwise.
            viewBinding.weatherCityNameTv2.setPivotX(viewBinding.weatherCityNameTv2.getWidth());
            viewBinding.weatherCityNameTv2.setPivotY(viewBinding.weatherCityNameTv2.getHeight());
        } else {
            viewBinding.weatherCityNameTv2.setPivotX(0);
            viewBinding.weatherCityNameTv2.setPivotY(viewBinding.weatherCityNameTv2.getHeight());
        }

        float titleScale = Math.max(1.0f - (offset / SCALE_DISTANCE), 0.85f);  // 不要缩得太小，保留最小85%
        viewBinding.weatherCityNameTv2.setScaleX(titleScale);
        viewBinding.weatherCityNameTv2.setScaleY(titleScale);

        // The summary becomes INVISIBLE once fadeFactor is 0.01 or less and is shown again as soon
        // as it rises above that.
        if (fadeFactor <= 0.01) {
            viewBinding.divSummaryWeatherInfo.setVisibility(View.INVISIBLE);
        } else if (viewBinding.divSummaryWeatherInfo.getVisibility() != View.VISIBLE) {
            viewBinding.divSummaryWeatherInfo.setVisibility(View.VISIBLE);
        }
    }

    public void setRvPositionAndOffset(int rvPosition,int rvOffset){
        // Stores the list position that setAllPagerRvScrollPosition later applies to the other
        // pages.
        this.rvPosition = rvPosition;
        this.rvOffset = rvOffset;
        Log.d(TAG, "setRvPositionAndOffset: "+rvPosition + "   "+rvOffset+ "    "+scrollOffset);
    }

    public void setAllPagerRvScrollPosition() {
        // Scrolls every page except the current one to rvPosition and rvOffset; the layout manager
        // is cast to LinearLayoutManager, so every page must use one.
        if (pagerAdapter == null) return;
        int pageCount = pagerAdapter.pages.size();
        if (pageCount == 0) return;
        for (int i = 0; i < pageCount; i++) {
            if (i == currentIndex || i >= pagerAdapter.pages.size()) continue;
            WeatherPagerItem pagerItem = pagerAdapter.getPage(i);
            if (pagerItem == null) continue;
            if (pagerItem.recyclerView != null&& pagerItem.recyclerView.getLayoutManager() != null) {
                ((LinearLayoutManager) pagerItem.recyclerView.getLayoutManager()).scrollToPositionWithOffset(rvPosition, rvOffset);
            }
        }
    }

}
