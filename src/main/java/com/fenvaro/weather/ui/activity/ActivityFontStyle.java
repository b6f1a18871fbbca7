/*
 * Font style screen. It is started with a temperature and a description as intent extras, plus a
 * shared-element transition built from the caller's view/name pairs. Once open, the activity
 * itself only wires its back button.
 */
package com.fenvaro.weather.ui.activity;

import transition.ActivityOptionsBuilder;
import util.DialogKeyPair;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.weather.detail.BackPressClickListener;

import com.fenvaro.weather.R;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.databinding.ActivityFontStyleBinding;

public class ActivityFontStyle extends BaseActivity<ActivityFontStyleBinding> {
    public static final String TEMP_VALUE = "TEMP_VALUE";
    public static final String DESC_VALUE = "DESC_VALUE";
    @Override
    public final void initViews() {

    }

    @Override
    public final void initData() {
        findViewById(R.id.iv_back).setOnClickListener(new BackPressClickListener(this, 1));
    }

    @SafeVarargs
    public static void actionStart(Context context, int temp, String desc, DialogKeyPair<View, String>... key) {
        Intent intent = new Intent(context, ActivityFontStyle.class);
        intent.putExtra(TEMP_VALUE, temp);
        intent.putExtra(DESC_VALUE, desc);
        // The context is cast to Activity, so callers must pass an Activity. Any other Context
        // type throws ClassCastException before anything starts.
        ActivityOptionsBuilder options = ActivityOptionsBuilder.build((Activity) context, key);
        context.startActivity(intent, options.activityOptions.toBundle());
    }

}
