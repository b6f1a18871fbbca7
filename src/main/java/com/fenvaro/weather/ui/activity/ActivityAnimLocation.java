/*
 * Location screen that reuses the shared location base activity, adding only a static launcher and
 * a splash-style window background applied in changeUi. It reports its own runtime class to the
 * base, and its pre-create hook does nothing.
 */
package com.fenvaro.weather.ui.activity;

import com.fenvaro.weather.R;
import android.app.Activity;
import android.content.Context;

import com.fenvaro.weather.base.databinding.ActivityLocationBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityLocationBase;

import launcher.ActivityLauncher;

public class ActivityAnimLocation extends ActivityLocationBase<ActivityLocationBaseBinding> {
    public static void actionStart(Context context) {
        ActivityLauncher.launch(context, ActivityAnimLocation.class);
    }

    @Override
    public final void initBeforeCreate() {

    }

    @Override
    public final void changeUi() {
        getWindow().getDecorView().setBackgroundResource(R.drawable.splash_location_bg);
    }

    @Override
    public final Class<? extends Activity> getActivityClass() {
        // Returns the runtime class, so an instance of a subclass would report the subclass and
        // not this one.
        return getClass();
    }

}
