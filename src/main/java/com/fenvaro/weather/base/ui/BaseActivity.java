/*
 * Base for screens that inflate the ViewBinding named by the subclass's type argument and share
 * ad, location-permission, notification-permission, shortcut and font-scale handling. onCreate
 * fixes the order: initBeforeCreate, registration in ActivityStack, binding inflation, system bar
 * setup, lookup of the ad and gift views, initViews, initData, then a splash or banner ad unless
 * the user is VIP or ad-free. Location requests cycle through startLocation,
 * onRequestPermissionsResult with request code 1, and onResumeFragments after the LocationDialog
 * sends the user to settings. requestNotificationPermission and the launcher callback share state
 * through notificationRationale.
 */
package com.fenvaro.weather.base.ui;

import push.LogHelper;

import density.DensityUtils;
import ads.LocationDialog;
import ads.LocationRequestDialog;
import ads.PreferenceStore;
import ads.UnitPreferences;

import weather.ads.AdController;
import weather.ads.AdLoadListenerForActivity;
import weather.ads.AdLoadListenerForBaseActivity;
import weather.ads.EmptyAdListener;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewbinding.ViewBinding;

import com.fenvaro.promotion.ads.helper.AdHelper;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.R;

import fenvaro.lib.weather.weather_data.WeatherData;

import compat.SystemBarCompat;

import density.DensityConfig;

import env.DeviceInfo;

import stack.ActivityStack;

import notification.NotificationScheduler;

import permission.NotificationPermissions;

import shortcut.ShortcutPublisher;

import tracker.LocationTracker;

import util.ListUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created when both location permissions are denied; onResumeFragments reads its
     * openedSettings flag to retry location once and then drops the reference.
     */
    public LocationDialog locationDialog;
    /**
     * Set in onCreate from the default locale's layout direction and returned by isRTL.
     */
    public boolean rtl;
    public final boolean animated = true;
    /**
     * Read in onCreate only after initData, so a subclass must set it by then; true shows a splash
     * ad instead of a banner.
     */
    public boolean splashAd = false;
    /**
     * Chooses AdHelper loading (true) or the legacy AdController path (false) in both showSplashAd
     * and showBannerAd.
     */
    public boolean useNewAdFlow = false;
    /**
     * Found by R.id.ad_container after the binding becomes the content view; stays null when the
     * layout lacks that id, and both ad methods then do nothing.
     */
    public FrameLayout adContainer;
    public View extraView;
    public GiftSwitchView giftSwitchView;
    /**
     * Registered in a field initializer so it exists before the activity starts, as AndroidX
     * requires for result launchers. A grant refreshes scheduled notifications.
     */
    public final ActivityResultLauncher<String> notificationPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), result -> {
                if (result) {
                    NotificationScheduler.update(getApplicationContext());
                } else {
                    // Only when the caller asked for a rationale and the system will no longer
                    // show its own prompt (the user chose not to be asked again) does the user get
                    // sent to notification settings.
                    if (this.notificationRationale) {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                            LogHelper.openNotificationSettings(this);
                        }
                    }
                }
            });

    /**
     * Assigned by reflection in onCreate; null until then, or if inflation failed.
     */
    public T viewBinding;

    public T getViewBinding() {
        return viewBinding;
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // On API 25 and lower the override configuration is dropped instead of being passed to
        // super.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.N_MR1) {
            return;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * 创建shortcut
     */
    public void createShortcuts(Class<? extends Activity> cls) {
        // ShortcutManager exists only from API 25.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return;
        }
        ShortcutManager shortcutManager = this.getSystemService(ShortcutManager.class);
        try {
            if (!isFinishing()) {
                // With shortcuts turned off in preferences, any published dynamic shortcuts are
                // cleared rather than left in place.
                if (!UnitPreferences.isShortcutEnabled()) {
                    shortcutManager.removeAllDynamicShortcuts();
                    return;
                }
                List<ShortcutInfo> shortcutInfos = new ArrayList<>();
                String[] ids = new String[]{"hourly_weather", "day_weather", "today_detail", "widgets"};
                String[] title = new String[]{getString(R.string.hourly_weather), getString(R.string.day_weather), getString(R.string.today_details), getString(R.string.widgets)};
                int[] icons = new int[]{R.drawable.hourly, R.drawable.day, R.drawable.detail_month, R.drawable.widget};

                // The loop index is 1-based because it also becomes the "shortcut_id" extra, while
                // the arrays are 0-based: i = 1 builds "hourly_weather" with shortcut_id 1, and i
                // = 4 builds "widgets" with shortcut_id 4. The same title serves as both short and
                // long label.
                for (int i = 1; i < 5; i++) {
                    ShortcutInfo shortcutInfo = buildShortcut(i, ids[i - 1], title[i - 1], title[i - 1], icons[i - 1], cls);
                    if (shortcutInfo != null) {
                        shortcutInfos.add(shortcutInfo);
                    }
                }
                // Old dynamic shortcuts are removed before publishing, so the set after this call
                // is exactly the list built above.
                shortcutManager.removeAllDynamicShortcuts();
                ShortcutPublisher.publish(shortcutManager, shortcutInfos);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Builds one launcher shortcut that opens cls with CLEAR_TASK and extras "shortcut_come",
     * "shortcut_id" and "city_id"; isDisableOpenAd later reads "shortcut_come" to skip the open
     * ad.
     */
    public final ShortcutInfo buildShortcut(int id, String shortcutId, String shortLabel, String longLabel, int iconId, Class cls) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return null;
        }
        //跳转到城市页面，按选择的城市
        Intent intent = new Intent(this, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("shortcut_come", true);
        intent.setAction("android.intent.action.VIEW");
        intent.putExtra("shortcut_id", id);
        // -1 means no city is selected, in which case the notification city is sent instead.
        if (UnitPreferences.getSelectedCityId() != -1) {
            intent.putExtra("city_id", UnitPreferences.getSelectedCityId());
        } else {
            intent.putExtra("city_id", UnitPreferences.getNotifyCityId());
        }

        return new ShortcutInfo.Builder(this, shortcutId)
                .setIntent(intent)
                .setLongLabel(longLabel)
                .setShortLabel(shortLabel)
                .setIcon(Icon.createWithResource(this, iconId)).build();
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        if (isFinishing()) {
            return;
        }
        // openedSettings is set when the user left for settings from the LocationDialog. Passing
        // false lets startLocation start tracking if permission is now granted, but never prompts
        // again. Nulling the dialog keeps this to a single retry.
        if (locationDialog != null && locationDialog.openedSettings) {
            locationDialog.openedSettings = false;
            startLocation(false);
            locationDialog = null;
        }
    }

    public void onInitCompleted() {

    }

    /**
     * Finishes every tracked activity whose exact class equals cls and removes it from the shared
     * ActivityStack list.
     */
    public void finishLauncher(Class<? extends Activity> cls) {
        List<Activity> stack = ActivityStack.getInstance().activities;
        for (Activity activity : stack) {
            if (activity.getClass().equals(cls)) {
                stack.remove(activity);
                activity.finish();
            }
        }
    }

    @Override
    public Resources getResources() {
        // The stored font scale is forced onto every Resources lookup. -1 resets to 1, any other
        // negative value becomes 1, and 1.15 becomes 1.15. The configuration is rewritten only
        // when it differs, so repeated calls are cheap.
        float fontScaleTemp = UnitPreferences.getFontScale();
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        if (fontScaleTemp != -1) {
            if (configuration.fontScale != fontScaleTemp) {
                configuration.fontScale = fontScaleTemp < 0 ? 1 : fontScaleTemp;
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        } else {
            if (configuration.fontScale != 1) {
                configuration.fontScale = 1;
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        }
        return resources;
    }

    public abstract void initViews();

    public abstract void initData();

    public void setCanChangeTheme(boolean val) {
    }

    /**
     * Records the located city's id and makes sure the notification city is one of the given
     * cities. With notify city 7 and cities 3 and 5, no entry matches, so the notify city becomes
     * 3 (the first entry) and notifications refresh. If 5 is the notify city, the loop refreshes
     * and returns at 5.
     */
    public void setCityNotification(ArrayList<WeatherData> weatherDatas) {
        try {
            if (ListUtils.isEmpty(weatherDatas)) {
                return;
            }
            for (int i = 0; i < weatherDatas.size(); i++) {
                WeatherData data = weatherDatas.get(i);
                if (data == null) {
                    continue;
                }
                if (data.locationInfo.isLocated) {
                    // Every located entry visited before a match overwrites "location_city_id", so
                    // the last such entry wins.
                    PreferenceStore.putInt(UnitPreferences.preferences, "location_city_id", data.locationInfo.cityId);
                }
                if (data.locationInfo.cityId == UnitPreferences.getNotifyCityId()) {
                    NotificationScheduler.update(getApplicationContext());
                    return;
                }
            }

            PreferenceStore.putInt(UnitPreferences.preferences, "setting_notify_city_id", weatherDatas.get(0).locationInfo.cityId);
            NotificationScheduler.update(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isRTL() {
        return rtl;
    }

    /**
     * True when the intent carries any of the notification, shortcut or widget launch flags; a
     * missing intent counts as not disabled.
     */
    public boolean isDisableOpenAd() {
        Intent intent = getIntent();
        boolean disable = false;
        if (intent != null) {
            boolean fromShortcut = getIntent().getBooleanExtra("shortcut_come", false);
            boolean fromWidget = getIntent().getBooleanExtra("widget_come", false);
            if (getIntent().getBooleanExtra("notification_come", false) || fromShortcut || fromWidget) {
                disable = true;
            }
        }
        return disable;
    }

    /**
     * Matches by substring of the top task's class name, so a short name can match several
     * classes. Any failure gives false.
     */
    public boolean isTopActivity(String className) {
        boolean isTop = false;
        try {
            ComponentName topActivity = ((ActivityManager) getSystemService(ACTIVITY_SERVICE))
                    .getRunningTasks(1).get(0).topActivity;
            if (topActivity != null && topActivity.getClassName().contains(className)) {
                isTop = true;
            }
            return isTop;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Runs before super.onCreate so subclasses can prepare state before the framework restores
        // fragments or views.
        initBeforeCreate();
        super.onCreate(bundle);

        EdgeToEdge.enable(this);
        // Registered here and removed in onDestroy, which keeps ActivityStack in step with live
        // activities for finishLauncher.
        ActivityStack.getInstance().activities.add(this);

        rtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
                == View.LAYOUT_DIRECTION_RTL;

        DensityUtils.apply(this, new DensityConfig());

        // Reads the binding class from the immediate superclass declaration, so the concrete
        // activity must extend BaseActivity directly with its binding type. Then it calls that
        // binding's static inflate(LayoutInflater).
        ParameterizedType parameterizedType = (ParameterizedType) this.getClass().getGenericSuperclass();
        Class<T> cls = parameterizedType != null ?
                (Class<T>) parameterizedType.getActualTypeArguments()[0] : null;
        try {
            Method method = cls != null ?
                    cls.getDeclaredMethod("inflate", LayoutInflater.class) : null;
            viewBinding = (T) method.invoke(null, getLayoutInflater());
            if (viewBinding != null) {
                setContentView(viewBinding.getRoot());
            }
        } catch (InvocationTargetException e) {
            // An exception thrown inside inflate is rethrown unwrapped so it stops creation; a
            // missing inflate only logs and leaves no content view.
            throw new RuntimeException(e.getCause());
        } catch (NoSuchMethodException | IllegalAccessException e) {
            e.printStackTrace();
        }

        setupSystemBars();

        // These lookups depend on the inflated layout, so they must follow setContentView; absent
        // ids leave the fields null.
        adContainer = findViewById(R.id.ad_container);
        extraView = findViewById(R.id.extra_container);
        giftSwitchView = findViewById(R.id.gift_switch_view);

        initViews();
        initData();
        // Ads start only after initViews and initData, so subclass setup (including splashAd) is
        // complete. The adsStarted flag on the shared AdHelper is set whichever ad type was
        // chosen.
        if (!UnitPreferences.isVip() && !UnitPreferences.isAdFree()) {
            if (splashAd) {
                showSplashAd();
            } else {
                showBannerAd();
            }
            try {
                ApplicationWeatherBase instance = ApplicationWeatherBase.getInstance();
                AdHelper.Companion.getInstance(instance).adsStarted = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void initBeforeCreate() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adContainer != null) {
            // The banner is released through the shared helper, so this container's ad does not
            // outlive the activity.
            AdHelper.Companion.getInstance(ApplicationWeatherBase.getInstance()).releaseBanner(adContainer);
        }
        if (null != giftSwitchView) {
            giftSwitchView.release();
        }
        ActivityStack.getInstance().activities.remove(BaseActivity.this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            if (isFinishing()) {
                return;
            }
            // Request code 1 is the one startLocation uses. Fine location is checked first and
            // coarse only if fine was not granted. Either grant starts location with initData
            // true; denial of both shows the LocationDialog, whose openedSettings flag later
            // drives onResumeFragments.
            if (requestCode == 1) {
                boolean allowed = false;
                for (int j = 0; j < permissions.length; j++) {
                    if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions[j])) {
                        allowed = grantResults[j] == PackageManager.PERMISSION_GRANTED;
                        break;
                    }
                }
                if (!allowed) {
                    for (int j = 0; j < permissions.length; j++) {
                        if (Manifest.permission.ACCESS_COARSE_LOCATION.equals(permissions[j])) {
                            allowed = grantResults[j] == PackageManager.PERMISSION_GRANTED;
                            break;
                        }
                    }
                    if (!allowed) {
                        Bundle bundle = new Bundle();
                        // false tells the dialog not to finish this activity when dismissed.
                        bundle.putBoolean("finish", false);
                        locationDialog = new LocationDialog();
                        locationDialog.setArguments(bundle);
                        if (!isFinishing()) {
                            try {
                                locationDialog.show(getSupportFragmentManager(), "dialog");
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        startLocation(true);
                    }
                } else {
                    startLocation(true);
                }
            } else {
                // Other request codes go to the default handling, which forwards them to
                // fragments.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }


    }

    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // API 34 and above requires an exported flag for runtime receivers, so every receiver
        // registered through this activity is not exported there.
        if (Build.VERSION.SDK_INT > 33) {
            return super.registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
        }
        return super.registerReceiver(receiver, filter);
    }

    @SuppressLint("MissingPermission")
    public void startLocation(boolean initData) {
        // Either fine or coarse permission is enough to start tracking.
        boolean isGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        if (isGranted) {
            if (ApplicationWeatherBase.getInstance() != null) {
                LocationTracker.start();
            }
        } else {
            int permission = DeviceInfo.sdkInt;
            // Prompts are shown only above the legacy SDK level and only when initData is true.
            // The onResumeFragments retry passes false, so a user returning from settings without
            // granting is not asked again.
            if (permission > DeviceInfo.legacySdkInt) {
                if (initData) {
                    // When neither permission needs a rationale (first request, or the system will
                    // no longer prompt), the system dialog is requested directly with code 1.
                    // Otherwise a LocationRequestDialog explains first and carries the same
                    // request code.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                            && !ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        ActivityCompat.requestPermissions(BaseActivity.this, new String[]{
                                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                                        android.Manifest.permission.ACCESS_COARSE_LOCATION},
                                1);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("requestCode", 1);
                        bundle.putBoolean("finish", false);
                        LocationRequestDialog dialog = new LocationRequestDialog();
                        dialog.setArguments(bundle);
                        dialog.show(getSupportFragmentManager(), "dialog");
                    }
                }
            }
        }
    }

    /**
     * Holds the last show argument of requestNotificationPermission for the launcher callback,
     * which runs later.
     */
    public boolean notificationRationale;

    /**
     * Does nothing below API 26. If notifications are disabled, it asks at runtime on API 33+ and
     * opens settings on older versions. If they are enabled, it shows a reminder dialog only when
     * shouldRemind allows it for requestCode and show is true.
     */
    public void requestNotificationPermission(boolean show, int requestCode) {
        this.notificationRationale = show;
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        boolean notificationDisabled = NotificationPermissions.isNotificationDisabled(this);
        try {
            if (notificationDisabled) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                } else {
                    LogHelper.openNotificationSettings(this);
                }
            } else {
                if (NotificationPermissions.shouldRemind(this, requestCode)) {
                    if (show) {
                        LogHelper.showNotificationDialog(this, requestCode);
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    /**
     * 显示开屏广告
     */
    public final void showSplashAd() {
        if (adContainer != null) {
            SecondaryAdCallback adSlot = new SecondaryAdCallback();
            if (useNewAdFlow) {
                // adType 4 marks the new splash flow and 5 the legacy one. Only the new flow
                // passes SecondaryAdCallback, so only that path can reach onAdLoaded through it.
                adController.adType = 4;
                AdHelper.Companion.getInstance(ApplicationWeatherBase.getInstance())
                        .loadSplashAd(this, adContainer,
                                0, animated, new AdLoadListenerForBaseActivity(adContainer, adSlot));
            } else {
                adController.adType = 5;
                AdHelper.Companion.getInstance(ApplicationWeatherBase.getInstance())
                        .loadLegacySplashAd(this, adContainer, "", 0, false, new EmptyAdListener());
            }
        }
    }

    /**
     * 显示banner广告
     */
    public void showBannerAd() {
        ViewGroup mAdContainer = adContainer;
        boolean mUseNewAdFlow = useNewAdFlow;
        PrimaryAdCallback adSlot = new PrimaryAdCallback();
        AdController mAdController = this.adController;
        if (mAdController == null || mAdContainer == null) {
            return;
        }
        // A container that already has children is treated as holding an ad, so repeated calls do
        // not stack banners.
        if (mAdContainer.getChildCount() > 0) {
            return;
        }

        if (mUseNewAdFlow) {
            mAdController.adType = 1;
            AdHelper adHelper = AdHelper.Companion.getInstance(ApplicationWeatherBase.getInstance());
            AdLoadListenerForActivity adLoadListenerForActivity = new AdLoadListenerForActivity(mAdContainer, adSlot);
            boolean mAnimated = this.animated;
            // The helper walks its platform list through the iterator, so an empty list means
            // there is nothing to try.
            List adPlatforms = adHelper.adPlatforms;
            if (adPlatforms.isEmpty()) {
                return;
            }
            ListIterator adPlatformListIterator = adPlatforms.listIterator();
            // 300 is passed as the delay, and the gift drawable is used because animated is always
            // true.
            int delay = 300;
            int startPadding = 0;
            int endDrawableRes = mAnimated ? R.drawable.ic_gift : 0;
            adHelper.loadBannerAd(this, adPlatformListIterator, mAdContainer, delay, startPadding, endDrawableRes, adLoadListenerForActivity);
        } else {
            // retryCount is static, so the alternation spans all activities. Counts 0, 3, 6 use
            // loadAd and counts 1, 2, 4, 5 use loadActivityAd.
            if (AdController.retryCount % 3 == 0) {
                mAdController.loadAd(this, mAdContainer);
            } else {
                mAdController.loadActivityAd(this, mAdContainer);
            }
            AdController.retryCount++;
        }
    }

    /** Called when a banner (PrimaryAdCallback) or splash ad (SecondaryAdCallback) has loaded. */
    public void onAdLoaded() {
    }

    /**
     * Forwards a banner load to the activity's onAdLoaded hook through the
     * AdLoadListenerForActivity built in showBannerAd.
     */
    public class PrimaryAdCallback extends AdController.AdSlot {
        public void onAdLoaded() {
            BaseActivity.this.onAdLoaded();
        }
    }

    /**
     * Forwards a splash load to the same hook through AdLoadListenerForBaseActivity.
     */
    public class SecondaryAdCallback extends AdController.AdSlot {
        public void onAdLoaded() {
            BaseActivity.this.onAdLoaded();
        }
    }

    /**
     * Initialized with the instance, before onCreate, even though it is declared after the methods
     * that use it.
     */
    public final AdController adController = new AdController();

    public void setupSystemBars() {
        final Window window = getWindow();
        final View decorView = window.getDecorView();
        final WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorView);

        // false selects light icons, meant for dark bar backgrounds, on both the status and
        // navigation bars.
        controller.setAppearanceLightStatusBars(false);
        controller.setAppearanceLightNavigationBars(false);

        // SystemBarCompat is applied only on API 29 and above.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            SystemBarCompat.apply(this.getWindow());
        }
    }
}
