/*
 * Base launch activity that shows a full-screen splash, lets the subclass build its content, and
 * then sends the user onward. onCreate makes the window full screen, resets the launch state and
 * calls createPrev. When VIP sale is on, it also attaches a VipLifecycleObserver that shares
 * vipState. shouldShowPurchase and intentToActivity, overrides from the launch chain, pick the
 * next screen: with no city the location screen opens, otherwise the main screen opens with the
 * incoming extras and may be told to show the VIP purchase page. finish is overridden to do
 * nothing but cancel the transition, so forceFinish is the call that actually closes this
 * activity.
 */
package com.fenvaro.weather.base.ui.activity;

import ads.PreferenceStore;
import ads.UnitPreferences;

import app.aqi.NavigationClickDispatcher;

import vip.DefaultVipConfig;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.fenvaro.promotion.ads.helper.AdHelper;

import rating.AppRater;

import stack.ActivityStack;

import vip.VipLifecycleObserver;
import vip.VipState;

import net.fenvaro.android.xmlparser.activity.AbstractLaunchActivity;

/**
 * 启动页抽象基类。
 */
public abstract class ActivityWeatherLaunchBase extends AbstractLaunchActivity {

    /**
     * Key of a boolean extra, which is always false on the intent to the main screen.
     */
    public static final String SHOW_LAUNCHER_BG = "SHOW_LAUNCHER_BG";

    /**
     * Shared with the VipLifecycleObserver; its autoShow flag steers shouldShowVipPurchase and
     * intentToActivity.
     */
    public final VipState vipState = new VipState();
    /**
     * Cleared by shouldShowPurchase when no purchase page is due, which makes intentToActivity
     * skip the VIP check.
     */
    public boolean vipPurchaseAllowed = true;

    // ── 生命周期 ──────────────────────────────────────────────────────────────

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Full screen hides the status bar, and FLAG_LAYOUT_NO_LIMITS lets the window draw past
        // the screen decorations.
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        UnitPreferences.setLaunchState(0);
        // Subclasses build their own splash content here; launchView gets its click handler only
        // if it is set afterwards.
        createPrev();
        if (launchView != null) {
            launchView.setOnClickListener(new NavigationClickDispatcher(1, this));
        }

        if (isEnableVipSale()) {
            // Filled only when no config was set, so a value a subclass put there earlier is kept.
            if (vipState.config == null) vipState.config = DefaultVipConfig.DEFAULT;
            getLifecycle().addObserver(new VipLifecycleObserver(vipState));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance();
        // Removes this activity from the shared activity list.
        ActivityStack.activities.remove(this);
    }

    // ── 跳转 ──────────────────────────────────────────────────────────────────

    @Override
    public final Class<? extends Activity> getTargetActivity() {
        return getMainClass();
    }

    @Override
    public final boolean shouldShowPurchase() {
        // Returns true only when VIP sale is on and shouldShowVipPurchase agrees; that call can
        // store a timestamp as a side effect.
        if (!isEnableVipSale()) {
            return false;
        }
        if (shouldShowVipPurchase()) {
            return true;
        }
        vipPurchaseAllowed = false;
        return false;
    }

    @Override
    public final void intentToActivity() {
        Log.d("intentToActivityA", "intentToActivity: " + UnitPreferences.hasCity());
        // With no city, the location screen opens instead if the subclass names one; a null class
        // falls through to the main screen.
        if (!UnitPreferences.hasCity()) {
            if (getLocationClass() != null) {
                startActivity(new Intent(this, getLocationClass()));
                forceFinish();
                overridePendingTransition(0, 0);
                return;
            }
        }

        if (getIntent() != null) {
            boolean shortcut = getIntent().getBooleanExtra("shortcut_come", false);
            boolean widget = getIntent().getBooleanExtra("widget_come", false);
            // A launch from a shortcut or a widget turns off ads on the shared AdHelper.
            if (shortcut || widget) {
                AdHelper.Companion.getInstance(getApplication()).canShowAd = false;
            }
        }

        Intent intent = new Intent(this, getMainClass());
        intent.putExtras(getIntent());
        intent.putExtra(SHOW_LAUNCHER_BG, false);

        // shouldShowVipPurchase runs again here. In autoShow mode each true result stores the
        // current time, and any call within 12 hours of that returns false.
        if (isEnableVipSale() && vipPurchaseAllowed && shouldShowVipPurchase()) {
            intent.putExtra("isShowVipPurchase", true);
            // The stored key mirrors autoShow. In manual mode, shouldShowVipPurchase reads this
            // key with a default of true, so the first launch with a city flags the page and
            // writes false, and later launches return false.
            if (vipState.autoShow) {
                PreferenceStore.putBoolean(this, "KEY_NEED_SHOW_AD_PURCHASE_PAGE", true);
            } else {
                PreferenceStore.putBoolean(this, "KEY_NEED_SHOW_AD_PURCHASE_PAGE", false);
            }
        }

        // finish() here would not close the activity, so forceFinish is needed after the start and
        // the transition override.
        startActivity(intent);
        overridePendingTransition(0, 0);
        forceFinish();
    }

    // ── finish 控制 ───────────────────────────────────────────────────────────

    @Override
    public void finish() {
        // Only disables the transition; super.finish is not called, so the activity stays open
        // until forceFinish runs.
        overridePendingTransition(0, 0);
    }

    public void forceFinish() {
        super.finish();
    }

    // ── VIP 逻辑 ─────────────────────────────────────────────────────────────

    public final boolean shouldShowVipPurchase() {
        // Requires a chosen city and no purchase; otherwise the result is false.
        if (UnitPreferences.hasCity()
            && !AppRater.isPurchased(this)) {
            if (vipState.autoShow) {
                // 自动展示至少间隔 12 小时
                long lastShowTime = PreferenceStore.getLong(this, "KEY_LAST_AUTO_SHOW_VIP_VIEW");
                // 12 hours is 43,200,000 ms, which fits in an int. Because of Math.abs, a stored
                // time more than 12 hours in the future also counts as due.
                if (Math.abs(System.currentTimeMillis() - lastShowTime) > 12 * 60 * 60 * 1000) {
                    PreferenceStore.putLong(this, "KEY_LAST_AUTO_SHOW_VIP_VIEW", System.currentTimeMillis());
                    return true;
                }
            } else {
                // In manual mode the page is due unless the key was stored as false; the default
                // is true.
                return PreferenceStore.getBoolean(this, "KEY_NEED_SHOW_AD_PURCHASE_PAGE", true);
            }
            return false;
        }
        return false;
    }

    // ── 抽象方法 ──────────────────────────────────────────────────────────────

    public abstract void createPrev();

    public abstract boolean isEnableVipSale();

    /**
     * 主界面 Activity Class，启动结束后跳转过去。
     */
    public abstract Class<? extends Activity> getMainClass();

    /**
     * 定位页 Activity Class，未设置城市时启动。
     */
    public abstract Class<? extends Activity> getLocationClass();

    // ── 工具 ──────────────────────────────────────────────────────────────────

    @Override
    public Intent registerReceiver(BroadcastReceiver receiver,
                                   IntentFilter filter) {
        // From API 34, receivers for non-system broadcasts need an export flag. This override
        // always passes RECEIVER_NOT_EXPORTED.
        if (Build.VERSION.SDK_INT > 33) {
            return super.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }
        return super.registerReceiver(receiver, filter);
    }
}
