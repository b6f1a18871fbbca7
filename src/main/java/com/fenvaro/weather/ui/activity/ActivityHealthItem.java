package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import background.BackgroundManager;

import com.fenvaro.weather.base.bean.HealthItem;
import com.fenvaro.weather.databinding.ActivityWeatherHealthItemBinding;

import listeners.HealthBackClickListener;

import weather.forecast.channel.R;

/**
 * Shows one health activity, received from actionStart under the "health_entity" key.
 */
public class ActivityHealthItem extends ActivityWeatherBase<ActivityWeatherHealthItemBinding> {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void initView() {
        BackgroundManager.Holder.INSTANCE.applyBackground(this, mBinding.activityRoot);

        mBinding.healthTitleView.tvTitle.setText(getString(R.string.health_activities));

        HealthItem entity = (HealthItem) getIntent().getParcelableExtra("health_entity");
        // When the extra is absent or null, the screen keeps only its background and title.
        if (entity == null) return;
        mBinding.healthTitleItemTv.setText(entity.title);
        mBinding.healthIconIv.setImageResource(entity.iconRes);
        mBinding.healthNameTv.setText(entity.name);
        mBinding.healthTextTv.setText(entity.content);
    }

    /**
     * The key must match the one read in initView. A null entity is accepted there and leaves the
     * details empty.
     */
    public static void actionStart(Context context, HealthItem entity) {
        Intent intent = new Intent(context, ActivityHealthItem.class);
        Bundle b = new Bundle();
        b.putParcelable("health_entity", entity);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    @Override
    public final void initEvent() {
        mBinding.healthTitleView.btnBack.setOnClickListener(new HealthBackClickListener(this, 13));
    }
}
