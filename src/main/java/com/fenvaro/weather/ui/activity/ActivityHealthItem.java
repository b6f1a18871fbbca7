/*
 * Shows one health entry passed in the launching intent. actionStart stores a HealthBean in the
 * extras, and initViews reads it back to fill the title, icon, name and text views. The shared
 * background and the screen title are set before the entity is read, so both appear even when no
 * entity arrives. initData wires the back button.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import background.BackgroundManager;

import com.fenvaro.weather.bean.HealthBean;
import com.fenvaro.weather.databinding.ActivityWeatherHealthItemBinding;

import listeners.DetailBackClickListener;

import weather.forecast.channel.R;

public class ActivityHealthItem extends ActivityWeatherBase<ActivityWeatherHealthItemBinding> {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void initViews() {
        BackgroundManager.Holder.INSTANCE.applyBackground(this, viewBinding.activityRoot);

        viewBinding.healthTitleView.tvTitle.setText(getString(R.string.health_activities));

        // getParcelableExtra looks in the extras that actionStart put in place with putExtras.
        HealthBean entity = (HealthBean) getIntent().getParcelableExtra("health_entity");
        if (entity == null) return;
        viewBinding.healthTitleItemTv.setText(entity.title);
        // entity.type is passed directly as a drawable resource id.
        viewBinding.healthIconIv.setImageResource(entity.type);
        viewBinding.healthNameTv.setText(entity.subtitle);
        viewBinding.healthTextTv.setText(entity.content);
    }

    /**
     * The key must match the one read in initViews. A null entity is accepted there and leaves the
     * details empty.
     */
    public static void actionStart(Context context, HealthBean entity) {
        Intent intent = new Intent(context, ActivityHealthItem.class);
        Bundle b = new Bundle();
        b.putParcelable("health_entity", entity);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    @Override
    public final void initData() {
        // The back button uses DetailBackClickListener with code 13.
        viewBinding.healthTitleView.btnBack.setOnClickListener(new DetailBackClickListener(this, 13));
    }
}
