/*
 * Health detail screen. actionStart puts a HealthBean in the intent under "health_entity" and
 * starts this activity with a shared-element transition. initViews reads the bean back and fills
 * the image, title, optional subtitle and description. If the bean is absent, the screen finishes
 * at once. A back press hides the description before the normal back handling runs.
 */
package com.fenvaro.weather.ui.activity;

import transition.ActivityOptionsBuilder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.weather.callbacks.HealthDetailClickListener;

import com.fenvaro.weather.R;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.bean.HealthBean;
import com.fenvaro.weather.databinding.ActivityHealthDetailBinding;

public class ActivityHealthDetail extends BaseActivity<ActivityHealthDetailBinding> {
    public static final int HEALTH_DETAIL_INDEX = 0;

    @Override
    public void onBackPressed() {
        // The description is removed from the layout first, so it is already gone when the back
        // handling and any return transition begin.
        viewBinding.healthDetailDescTv.setVisibility(View.GONE);
        super.onBackPressed();
    }

    @Override
    public final void initViews() {
        HealthBean entity = getIntent().getParcelableExtra("health_entity");
        // A missing or unreadable extra ends the screen here. The return keeps the setup below
        // from dereferencing null.
        if (entity == null) {
            finish();
            return;
        }

        AppCompatImageView img = findViewById(R.id.health_detail_img);
        // entity.type is passed straight to setImageResource, so it must hold a drawable resource
        // id.
        img.setImageResource(entity.type);
        TextView title = findViewById(R.id.health_detail_title_tv);
        title.setText(entity.title);
        TextView subtitle = findViewById(R.id.health_detail_subtitle_tv);
        String text = entity.subtitle;
        // The subtitle is shown only for non-empty text. Otherwise it keeps whatever visibility
        // the layout gives it.
        if (!TextUtils.isEmpty(text)) {
            subtitle.setText(text);
            subtitle.setVisibility(View.VISIBLE);
        }
        viewBinding.healthDetailDescTv.setText(entity.content);
        viewBinding.healthDetailDescTv.setVisibility(View.VISIBLE);
    }

    @Override
    public final void initData() {
        findViewById(R.id.iv_back).setOnClickListener(new HealthDetailClickListener(this, 2));
    }

    @SafeVarargs
    public static void actionStart(Context context, HealthBean entity, util.DialogKeyPair<View, String>... key) {
        Intent intent = new Intent(context, ActivityHealthDetail.class);
        Bundle bundle = new Bundle();
        // This key must match the one initViews reads, or the screen finishes immediately.
        bundle.putParcelable("health_entity", entity);
        intent.putExtras(bundle);
        // As with other launchers here, the cast requires the context to be an Activity.
        ActivityOptionsBuilder options = ActivityOptionsBuilder.build((Activity) context, key);
        context.startActivity(intent, options.activityOptions.toBundle());
    }
}
