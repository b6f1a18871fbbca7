/*
 * Acts as the splash screen by filling in the hooks of AbstractLaunchActivity: the next screen,
 * the permissions requested at launch, three timing and count values, and a privacy-consent check.
 * onCreate registers the activity in ActivityStack and makes the window fullscreen. onDestroy
 * unregisters it. handOff starts ActivityWeatherMain with this activity's extras and finishes
 * without a transition.
 */
package com.fenvaro.weather.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import stack.ActivityStack;
import lib.weather.base.core.utils.SettingsUtils;

import net.fenvaro.android.xmlparser.activity.AbstractLaunchActivity;

import com.fenvaro.weather.ui.pager.ActivityWeatherMain;

/**
 * 天气应用的启动页
 * 继承 AbstractLaunchActivity，用于展示启动页；
 */
public class LaunchActivity extends AbstractLaunchActivity {

    /**
     * 启动指定的 LaunchActivity
     * @param context 上下文
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, LaunchActivity.class);
        context.startActivity(intent);
    }

    /**
     * 返回跳转目标 Activity（此处为 ActivityWeatherMain，即天气主界面）
     * @return 要启动的 Activity 类型
     */
    @Override
    public Class getNextScreen() {
        // handOff() launches this class.
        return ActivityWeatherMain.class;
    }

    /**
     * 创建时调用：注册到堆栈中，并设置为全屏
     * @param savedInstanceState 保存的状态数据
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets stack lookups, such as the one in HourlysActivity.onBackPressed,
        // find this screen until onDestroy removes it.
        ActivityStack.getInstance().push(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // This call replaces the flags from the previous line, so the final state hides both the
        // status bar and the navigation bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Window window = getWindow();
        // Display-cutout modes exist only from API 28 (P). Short-edge mode lets the layout extend
        // into a notch on the screen's short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    /**
     * 销毁时调用：从堆栈中移除自身
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().remove(this);
    }

    /**
     * 获取启动页需要的权限列表
     * @return 权限列表
     */
    @Override
    public String[] getLaunchPermissions() {
        // 定义启动时需要的权限：粗略定位和精准定位
        return new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    }

    /**
     * 设置启动页相关的参数
     */
    @Override
    public void initLaunchTimings() {
        // The values are set here as given, with no further logic in this class.
        minShowTime = 201L;
        handOffDelay = 200L;
        permissionAskLaunches = 4;
    }

    /**
     * 正常进入应用：跳转到目标 Activity（MainActivity）
     * 传递当前 Activity 的 Intent 数据
     */
    @Override
    public void handOff() {
        // 跳转到 MainActivity,附带上本 Activity 的 Intent
        Intent intent = new Intent(this, getNextScreen());
        // Copies all extras from the launching intent, so data passed to the splash screen reaches
        // the main screen unchanged.
        intent.putExtras(getIntent());
        startActivity(intent);
        overridePendingTransition(0, 0);
        // Finishing removes the splash from the back stack, so Back from the main screen does not
        // return here.
        finish();
    }

    /**
     * 用户尚未同意隐私政策时返回 true
     * @return 未同意时返回 true
     */
    @Override
    public boolean isPrivacyPending() {
        // Inverts the stored consent flag, so the result is true only while consent has not been
        // given.
        return !SettingsUtils.isPrivacyAccepted();
    }
}
