/*
 * Routing activity whose startMainActivity switches ad display off and rebuilds the activity back
 * stack. It then launches the main weather screen with new-task flags and no transition, and posts
 * a follow-up runnable after 500 ms. The three getters at the end supply the launcher, main and
 * manage classes that this routing and the base use.
 */
package com.fenvaro.weather.ui.activity;

import launcher.ActivityLauncher;

import ads.UnitPreferences;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import app.weather.callbacks.IntentStationRunnable;

import com.fenvaro.promotion.ads.helper.AdHelper;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.ui.activity.ActivityIntentStationBase;
import com.fenvaro.weather.ui.pager.ActivityWeatherMain;

import java.util.ArrayList;

import stack.ActivityStack;

import v2.AdsPrefsKey;

public class ActivityIntentStation extends ActivityIntentStationBase {
    public static final int INTENT_STATION_INDEX = 0;

    public static void actionStart(Context context) {
        ActivityLauncher.launch(context, ActivityIntentStation.class);
    }

    @Override
    public final void startMainActivity() {
        ApplicationWeatherBase instance = ApplicationWeatherBase.getInstance();
        AdsPrefsKey<AdHelper, Application> instanceHolder = AdHelper.instanceHolder;
        // showAds is cleared on the shared AdHelper instance before any navigation, so the
        // hand-off to the main screen happens with that flag false.
        AdHelper.Companion.getInstance(instance).showAds = false;
        // After the first launch, the stack is restored as the main screen followed by the
        // location manager. On the first launch it is reset so that only the main class remains.
        if (!UnitPreferences.isFirstLaunch()) {
            ArrayList<Class<? extends Activity>> classes = new ArrayList<>();
            classes.add(getMainClass());
            classes.add(getManageClass());
            ActivityStack.getInstance().restoreStack(classes);
        } else {
            ActivityStack.getInstance().resetTo(getMainClass());
        }

        // The component is explicit, naming the main class inside this app's own package. NEW_TASK
        // is required when starting from a non-task context, and RESET_TASK_IF_NEEDED lets an
        // existing task be reset when it is brought forward.
        Intent intent = new Intent("android.intent.action.MAIN");
        ComponentName componentName = new ComponentName(getApplicationContext().getPackageName(), getMainClass().getName());
        intent.setComponent(componentName);
        intent.setAction(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        startActivity(intent);
        // Zero for both animation ids suppresses the enter and exit transition.
        overridePendingTransition(0, 0);
        // Handler() with no arguments binds to the calling thread's Looper, which must exist. The
        // runnable fires there half a second after the main screen is started.
        new Handler().postDelayed(new IntentStationRunnable(this, 1), 500L);
    }

    @Override
    public Class<? extends Activity> getLauncherClass() {
        return ActivityWeatherLaunch.class;
    }

    @Override
    public Class<? extends Activity> getMainClass() {
        return ActivityWeatherMain.class;
    }

    @Override
    public Class<? extends Activity> getManageClass() {
        return ActivityManagerLocation17.class;
    }
}
