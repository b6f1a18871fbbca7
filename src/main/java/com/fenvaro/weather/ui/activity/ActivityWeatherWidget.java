/*
 * Shows the desktop widget preview screen: initViews sets the toolbar title, wires the back
 * button, places a new WidgetFragment in fl_list and observes ThunderIconListener.weatherIconLive
 * with a WindowBackgroundObserver, while initData does nothing.
 */
package com.fenvaro.weather.ui.activity;

import app.aqi.NavClickListener;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.weather.callbacks.WindowBackgroundObserver;

import com.fenvaro.weather.R;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.databinding.ActivityNotificationWidgetBinding;

import weather.anim.ThunderIconListener;

import launcher.ActivityLauncher;

import widgets.WidgetFragment;

public class ActivityWeatherWidget extends BaseActivity<ActivityNotificationWidgetBinding> {
    public static final int defaultFlag;

    static {
        defaultFlag = 0;
    }

    public static void actionStart(Context context) {
        ActivityLauncher.start(context, ActivityWeatherWidget.class);
    }

    @Override
    public final void initViews() {
        ((TextView) findViewById(R.id.toolbarTitle)).setText(R.string.widget_preview_title_desktop_widget);
        findViewById(R.id.ivBack).setOnClickListener(new NavClickListener(3, this));
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.fl_list, new WidgetFragment(), null);
        // commitAllowingStateLoss avoids the IllegalStateException that commit throws after state
        // has been saved, at the cost that the replacement can be lost if the activity is later
        // restored.
        transaction.commitAllowingStateLoss();
        ThunderIconListener.weatherIconLive.observe(this, new WindowBackgroundObserver(this, 1));
        // In right-to-left layouts the back arrow is rotated so that it points the other way.
        if (rtl) {
            findViewById(R.id.ivBack).setRotation(180.0f);
        }
    }

    @Override
    public final void initData() {
    }
}
