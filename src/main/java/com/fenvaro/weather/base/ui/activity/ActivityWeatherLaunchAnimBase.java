package com.fenvaro.weather.base.ui.activity;

import ads.UnitPreferences;

import weather.ads.AdManager;

import android.content.res.ColorStateList;
import android.content.res.Resources;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.weather.base.databinding.LayoutLauncherAnimViewBinding;

import rating.AppRater;

/**
 * Launch activity with a Lottie animation.
 * 带 Lottie 动画的启动页。
 *
 * <p>
 * 子类通过 {@link #getLaunchConfig()} 提供视觉配置。
 */
public abstract class ActivityWeatherLaunchAnimBase extends ActivityWeatherLaunchBase {

    public LayoutLauncherAnimViewBinding launchAnimBinding;
    /** Longest launch time (ms); the launch chain (AbstractLaunchActivity) has no upper limit, so only kept here. */
    public long maxLaunchTime;

    /** 使用较长的启动时长 */
    public void useSlowTiming() {
        // The slow timing allows up to 6 s, with a minimum of 1.5 s.
        maxLaunchTime = 6_000L;
        minShowTime = 1_500L;
    }

    public final int getLoadType() {
        // Ad loading takes priority: it returns 0 even when a city is saved. Type 3 is used only
        // with a saved city and no ad loading.
        if (AdManager.adLoadingFlag) {
            return 0;
        }
        if (UnitPreferences.hasCity()) {
            return 3;
        }
        return 0;
    }

    /**
     * The chain's timing hook (AbstractLaunchActivity.initLaunchTimings(), run in onCreate);
     * minShowTime is the shortest launch time.
     */
    @Override
    public final void initLaunchTimings() {
        // Only users with a saved city and no purchase get the slow timing. Everyone else gets a 2
        // s maximum.
        if (UnitPreferences.hasCity() && !AppRater.isPurchased(this)) {
            useSlowTiming();
        } else {
            maxLaunchTime = 2_000L;
            minShowTime = 1_500L;
        }
    }

    /** The launch base's content hook (run in onCreate after the default splash view is set). */
    @Override
    public final void createPrev() {
        // Any failure is caught and logged. If it happens before setContentView, this layout is
        // never shown.
        try {
            launchAnimBinding = LayoutLauncherAnimViewBinding.inflate(getLayoutInflater());
            LaunchConfig config = getLaunchConfig();
            launchAnimBinding.ivAnim.setAnimation("splash_14.json");
            launchAnimBinding.ivAnim.setImageAssetsFolder("images");
            launchAnimBinding.ivAnim.playAnimation();
            // ID_NULL keeps the background from the XML layout.
            if (config.backgroundRes != Resources.ID_NULL) {
                launchAnimBinding.getRoot().setBackgroundResource(config.backgroundRes);
            }
            launchAnimBinding.tvAppName.setText(config.appName);
            launchAnimBinding.tvAppName.setTextColor(0xFFFFFFFF);
            launchAnimBinding.tvLoadingCity.setTextColor(0xFFFFFFFF);
            setContentView(launchAnimBinding.getRoot());
            // A size of 0 or less keeps the XML size. The cast assumes ivAnim sits in a
            // ConstraintLayout.
            if (config.iconSize > 0) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) launchAnimBinding.ivAnim.getLayoutParams();
                if (params != null) {
                    params.width = config.iconSize;
                    params.height = config.iconSize;
                    launchAnimBinding.ivAnim.setLayoutParams(params);
                }
            }

            launchAnimBinding.progressBar.setIndeterminateTintList(config.progressTint);
            launchAnimBinding.progressBar.setIndeterminate(true);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 由子类声明视觉配置，基类负责统一消费。
     */
    public abstract LaunchConfig getLaunchConfig();

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The binding is null if inflation failed. Otherwise the animation is cancelled so it
        // stops playing after destroy.
        if (launchAnimBinding != null) {
            launchAnimBinding.ivAnim.cancelAnimation();
        }
    }

    // ── LaunchConfig ──────────────────────────────────────────────────────────

    /**
     * 启动页的视觉配置值对象，由子类通过 {@link #getLaunchConfig()} 返回。
     */
    public static final class LaunchConfig {

        /**
         * App 名称，显示在 {@code tvAppName}。
         */
        public String appName;

        /**
         * 背景资源 ID，{@link Resources#ID_NULL} 表示沿用 XML 默认值。
         */
        public int backgroundRes;

        /**
         * 动画视图尺寸像素值，≤0 表示沿用 XML 默认值。
         */
        public int iconSize;

        /**
         * 进度条着色。
         */
        public ColorStateList progressTint;
    }
}
