/*
 * Common base for the app's screens: it runs a fixed setup in onCreate, tracks each instance on a
 * shared activity stack, and wraps every activity start and finish with page-out and page-in
 * animations. Subclasses supply the layout and three setup hooks and may assign the public view
 * fields, such as the page container, banner and ad containers, which the animation and ad methods
 * use only when non-null. It also loads banner ads for non-VIP users, reacts to loaded promotion
 * data, forces a chosen font scale in getResources and builds launcher shortcuts.
 */
package com.fenvaro.app.base.ui.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.transition.Explode;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.util.LayoutDirection;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.umeng.analytics.MobclickAgent;

import c.a.a.a.d.CityWeather;

import weather.shared.app.base.AnimRes;
import d.d.b.a.AppViewModel;
import weather.shared.app.base.DrawableRes;
import weather.shared.app.base.StringRes;
import cleanup.ResourceCleaner;
import stack.ActivityStack;
import lib.weather.base.core.utils.NetworkUtils;
import lib.weather.base.core.utils.SettingsUtils;
import weather.common.util.DensityUtil;

import promo.sdk.core.app.AdHelper;
import ads.sdk.core.api.AdListenerAdapter;
import promotion.AppInfo;
import promotion.AppInfoCallback;
import ads.sdk.core.api.manager.AdManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.fenvaro.android.xmlparser.application.AbstractApplication;
import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;

public abstract class BaseActivity extends AppCompatActivity implements AppInfoCallback {

    /**
     * Per-screen switch checked by animatePageTransition together with the global page-animation
     * setting; setPageAnim(false) stops this screen's exit animation and forward transition.
     */
    public boolean pageAnim = true;
    public static boolean sAnimating = false;
    /**
     * Whether the UI is currently displayed in the right-to-left layout direction.
     */
    public boolean isRtl;
    /**
     * Both this and sysUiMode are written by setSysUiState, the callback registered in onCreate.
     */
    public boolean sysUiDark;
    public int sysUiMode;
    public View topBanner;
    public View contentView;
    /**
     * Target of the page animations: slid left or faded out when another screen starts, and slid
     * or faded back in onResume.
     */
    public ViewGroup pageContainer;
    public TextView textView;
    public TextView titleView;
    public View headerView;
    /**
     * adView is the exact instance loaded into adContainer.
     */
    public AdView adView;
    public Handler handler;
    public ViewGroup adContainer;
    public View adPlaceholder;
    public ViewGroup nativeAdContainer;
    public GiftSwitchView giftSwitchView;
    public CityWeather helper;
    public AppViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any exception during setup is printed and the screen is closed, so it is never left
        // partly set up.
        try {
            super.onCreate(savedInstanceState);
            setContentView(getLayoutId());
            // Registered here and removed again at the end of onDestroy.
            ActivityStack.getInstance().push(this);
            isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == LayoutDirection.RTL;
            NetworkUtils.observeSysUiState(this, this::setSysUiState);
            if (getIntent().getBooleanExtra("isExplode", false)) {//Parameter for determining the type of animation
                // Enter and exit use 400 ms explodes built in code, while reenter and return use
                // the platform's explode transition resource with its own timing.
                getWindow().setEnterTransition(new Explode().setDuration(400));
                getWindow().setExitTransition(new Explode().setDuration(400));
                Transition enterTransition = TransitionInflater.from(this).
                        inflateTransition(android.R.transition.explode);
                getWindow().setReenterTransition(enterTransition);
                Transition returnTransition = TransitionInflater.from(this).
                        inflateTransition(android.R.transition.explode);
                getWindow().setReturnTransition(returnTransition);
            }
            applyImmersiveWindow(this);
            // Created before the hooks run so initData2 and initViews can use viewModel; the
            // provider keeps the same instance across configuration changes.
            viewModel = new ViewModelProvider(this).get(AppViewModel.class);
            // The hooks run in this fixed order: data first, then views, then afterViewsReady.
            initData2();
            initViews();
            afterViewsReady();
        } catch (final Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Ad views are released after the platform teardown; a failure here is printed and
            // does not stop the stack removal below.
            super.onDestroy();
            if (adView != null) {
                adView.destroy();
            }
            if (giftSwitchView != null) {
                giftSwitchView.release();
            }
            // The native container is destroyed only if it is itself an ad view of one of the two
            // handled types; other containers are left as they are.
            if (nativeAdContainer != null) {
                if (nativeAdContainer instanceof AdView) {
                    ((AdView) nativeAdContainer).destroy();
                } else if (nativeAdContainer instanceof UnifiedNativeAdView) {
                    ((UnifiedNativeAdView) nativeAdContainer).destroy();
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        // Outside the try, so the cleaner runs and this screen leaves the activity stack even when
        // teardown throws.
        ResourceCleaner.clean();
        ActivityStack.getInstance().pop(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            MobclickAgent.onResume(this);
            // Only when page animation is on and pageContainer is set. A non-zero horizontal
            // offset means slideOutPage moved it off-screen, so it slides back; otherwise it fades
            // back in, but only if this class is the top activity of the running task.
            if (SettingsUtils.isPageAnimEnabled() && pageContainer != null) {
                if (pageContainer.getTranslationX() != 0f) {
                    pageContainer.post(this::slideInPage);
                } else if (isActivityOnTop(getClass().getName())) {
                    pageContainer.setVisibility(View.VISIBLE);
                    pageContainer.animate()
                            .alpha(1.0f)
                            .setDuration(400)
                            .start();
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        SettingsUtils.setNetworkAvailable(NetworkUtils.isNetworkAvailable());
    }

    /**
     * Layout resource passed to setContentView at the start of onCreate.
     */
    public abstract int getLayoutId();

    public abstract void initData2();

    public abstract void initViews();

    public abstract void afterViewsReady();

    /**
     * Lets content draw under the status and navigation bars and makes both bars transparent, so
     * layouts must handle the insets themselves.
     */
    public final void applyImmersiveWindow(Activity activity) {
        final Window w = activity.getWindow();
        w.getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        w.setStatusBarColor(Color.TRANSPARENT);
        w.setNavigationBarColor(Color.TRANSPARENT);
    }

    private void setSysUiState(boolean sysUiDark, int sysUiMode) {
        this.sysUiDark = sysUiDark;
        this.sysUiMode = sysUiMode;
    }

    /**
     * Checks the top activity of the first task returned by getRunningTasks(1). The match is a
     * substring test on the class name, so a.Main also matches a.MainActivity; any exception, such
     * as an empty task list, gives false.
     */
    public boolean isActivityOnTop(String qualifiedName) {
        try {
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
            return cn != null && cn.getClassName().contains(qualifiedName);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Starts the view below the screen, screen height plus 500 px lower, and animates it back to
     * the offset it had before over the given number of milliseconds.
     */
    private void animateInView(View view, int delay) {
        float translationY = view.getTranslationY();
        view.setTranslationY(DensityUtil.getScreenHeight(this) + 500);
        view.setVisibility(View.VISIBLE);
        view.animate()
                .translationY(translationY)
                .setDuration(delay)
                .start();
    }

    private void animateTopBanner() {
        float translationY = topBanner.getTranslationY();
        // Starts 500 px above its saved offset and slides down over 800 ms.
        topBanner.setTranslationY(-500);
        topBanner.animate()
                .translationY(translationY)
                .setDuration(800)
                .start();
    }

    public void transitionForward() {
        overridePendingTransition(AnimRes.slide_from_right, AnimRes.slide_to_left);
    }

    public void transitionBack() {
        overridePendingTransition(AnimRes.slide_from_left, AnimRes.slide_to_right);
    }

    private void slideInPage() {
        pageContainer.animate()
                .setDuration(400)
                .translationX(0f)
                .start();
    }

    /**
     * Moves the container left by its full width; onResume sees the non-zero offset and slides it
     * back to 0.
     */
    private void slideOutPage() {
        pageContainer.animate()
                .setDuration(400)
                .translationX(-pageContainer.getWidth())
                .start();
    }

    @Override
    public boolean onAppInfoLoaded(ArrayList<AppInfo> array) {
        // VIP users who finished onboarding skip ad setup entirely; true is returned in every
        // case.
        if (SettingsUtils.isOnboardingDone() && SettingsUtils.isVip()) {
            return true;
        }
        // Otherwise the promotion list goes to AdHelper before the ad SDK is initialised, then app
        // data is refreshed and the gift views updated.
        AdHelper.applyAppInfo(array);
        AdHelper.initAdSdk(this);
        AppViewModel.refreshAppData();
        updateGiftViews();
        return true;
    }

    public void loadBannerAd() {
        if (SettingsUtils.isVip()) {
            return;
        }
        if (adContainer == null) {
            return;
        }
        try {
            // The returned view is kept in adView so onDestroy can destroy it; the container
            // becomes visible only once an ad has loaded, and is hidden if loading throws.
            adView = AdManager.getInstance().loadAd(this, adContainer, new AdListenerAdapter() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
        } catch (final Exception e) {
            e.printStackTrace();
            if (adContainer != null) {
                adContainer.setVisibility(View.GONE);
            }
        }
    }

    public void updateGiftViews() {
        // Only store value 0 changes anything; for any other value the gift and placeholder views
        // stay as they are. VIP users get the placeholder hidden, others get the gift switch bound
        // and the placeholder shown.
        final boolean usesGoogle = ((AbstractApplication) getApplication()).store() == 0;
        if (usesGoogle) {
            if (SettingsUtils.isVip()) {
                if (adPlaceholder != null) {
                    adPlaceholder.setVisibility(View.GONE);
                }
            } else {
                if (giftSwitchView != null) {
                    AdHelper.bindGiftSwitch(this, giftSwitchView);
                }
                if (adPlaceholder != null) {
                    adPlaceholder.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Runs after every startActivity override. The outgoing page either slides left after a 20 ms
     * delay or fades to alpha 0 over 400 ms, then the forward slide transition is requested; both
     * are skipped when the global setting or pageAnim is off.
     */
    public final void animatePageTransition() {
        if (SettingsUtils.isPageAnimEnabled() && pageAnim) {
            if (pageContainer != null && pageContainer.getVisibility() == View.VISIBLE) {
                if (SettingsUtils.usesSlideAnim()) {
                    pageContainer.postDelayed(this::slideOutPage, 20);
                } else {
                    pageContainer.animate()
                            .alpha(0.0f)
                            .setDuration(400)
                            .start();
                }
            }
            transitionForward();
        }
    }

    /**
     * Each view is posted so it animates after layout, with a slide-in lasting 200 ms longer than
     * the one before: for three views the durations are 600, 800 and 1000 ms.
     */
    public void animateViews(View... views) {
        if (topBanner != null) {
            topBanner.post(this::animateTopBanner);
        }
        int delay = 400;
        for (final View view : views) {
            delay += 200;
            final int d = delay;
            view.post(() -> animateInView(view, d));
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (SettingsUtils.isPageAnimEnabled()) {
            transitionBack();
        }
    }

    public void setPageAnim(boolean enabled) {
        this.pageAnim = enabled;
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        animatePageTransition();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        animatePageTransition();
    }

    @Override
    public void startActivity(Intent intent, @Nullable Bundle options) {
        super.startActivity(intent, options);
        animatePageTransition();
    }

    /**
     * Called for every resource lookup. A custom scale of -1 means follow the system scale, and
     * any other negative custom value becomes 1.0, so -2 gives fontScale 1.0. The configuration is
     * updated in place only when the scale differs, which avoids repeated updateConfiguration
     * calls.
     */
    @Override
    public Resources getResources() {
        float selectedFontSize = SettingsUtils.getCustomFontScale();
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        if (selectedFontSize != -1.0f) {
            // custom font size/scale enabled
            if (configuration.fontScale != selectedFontSize) {

                configuration.fontScale = selectedFontSize < 0.0f ? 1.0f : selectedFontSize;

                resources.updateConfiguration(configuration,
                        resources.getDisplayMetrics());
            }
        } else {
            // follow system setting
            float currentScale = SettingsUtils.getSystemFontScale();

            if (configuration.fontScale != currentScale && currentScale != -1.0f) {
                configuration.fontScale = currentScale;
                resources.updateConfiguration(configuration,
                        resources.getDisplayMetrics());
            }
        }

        return resources;
    }

    /**
     * Returns null below API 25, which has no shortcut API. The intent clears the task and carries
     * the shortcut type as shortcut_id plus a city id: the selected city, or the default city when
     * the selected id is -1.
     */
    public final ShortcutInfo buildShortcutInfo(int type, String id, String shortLabel,
                                           String longLabel, int icon,
                                           Class<?> cls) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) return null;
        final Intent intent = new Intent(this, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("shortcut_come", true);
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra("shortcut_id", type);
        if (SettingsUtils.getSelectedCityId() != -1) {
            intent.putExtra("city_id", SettingsUtils.getSelectedCityId());
        } else {
            intent.putExtra("city_id", SettingsUtils.getDefaultCityId());
        }
        return new ShortcutInfo
                .Builder(this, id)
                .setIntent(intent)
                .setLongLabel(longLabel)
                .setShortLabel(shortLabel)
                .setIcon(Icon.createWithResource(this, icon))
                .build();
    }

    public void createShortcuts(Class<?> cls) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) return;
        ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
        List<ShortcutInfo> infoList = new ArrayList<>();
        String[] ids = new String[] { "hourly_weather", "day_weather", "today_detail",
                "widgets" };
        String[] titles = new String[] { getString(StringRes.hourly_forecast),
                getString(StringRes.daily_forecast), getString(StringRes.current),
                getString(StringRes.widgets) };
        int[] images = new int[] { DrawableRes.ic_desktop_icon_hourly, DrawableRes.ic_desktop_icon_daily,
                DrawableRes.ic_desktop_icon_today, DrawableRes.ic_desktop_icon_widgets };
        // Types run from 1 to 4 while the arrays are indexed from 0, so type 1 uses
        // hourly_weather, the hourly title and the hourly icon. The same title serves as both
        // short and long label.
        for (int i = 1; i < 5; i++) {
            ShortcutInfo info = buildShortcutInfo(i, ids[i -
                    1], titles[i - 1], titles[i - 1], images[i -
                    1], cls);
            if (info != null) {
                infoList.add(info);
            }
        }
        if (shortcutManager != null) {
            // Existing dynamic shortcuts are cleared before the four new ones are set.
            shortcutManager.removeAllDynamicShortcuts();
            shortcutManager.setDynamicShortcuts(infoList);
        }

    }

    /**
     * Created lazily on the first call with the no-argument constructor, so it binds to the looper
     * of the thread that first calls this.
     */
    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler();
        }
        return handler;
    }

}
