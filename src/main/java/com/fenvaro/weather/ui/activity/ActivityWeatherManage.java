package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.constraintlayout.widget.ConstraintLayout;

import background.BackgroundManager;

import com.fenvaro.weather.base.databinding.ActivityWeatherManageBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;

import java.util.List;

import adapter.CityManageAdapter;

import cities.CityEntity;
import cities.CityRepository;

import util.DisplayUtils;

import weather.forecast.channel.R;

public class ActivityWeatherManage extends ActivityWeatherManageBase<ActivityWeatherManageBaseBinding> {

    @Override
    public final void initExtraEvents() {

    }

    @Override
    public final void changeUi() {
        // Set before applyBackground at the end of this method, which works on the same root view.
        mBinding.activityRoot.setBackgroundResource(R.drawable.bg_day_sunny);
        mBinding.searchView.setBackgroundResource(R.drawable.background_rect_round_search_dark);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.searchView.getLayoutParams();
        // At density 3 this is a 120 px height with 30 px side margins.
        layoutParams.height = (int) DisplayUtils.dpToPx(40);
        layoutParams.leftMargin = (int) DisplayUtils.dpToPx(10);
        layoutParams.rightMargin = (int) DisplayUtils.dpToPx(10);
        mBinding.searchView.setLayoutParams(layoutParams);

        BackgroundManager.Holder.INSTANCE.applyBackground(this, mBinding.activityRoot);
    }

    @Override
    public final void onEditStart() {

    }

    @Override
    public final void onEditEnd() {

    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ActivityWeatherManage.class);
        // NEW_TASK lets this be started from a non-activity context such as a service or widget.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public final List<CityEntity> getCityList() {
        return CityRepository.getCities();
    }

    @Override
    public final void initAdapter() {
        cityAdapter = new CityManageAdapter(ActivityWeatherManage.this);
    }

    @Override
    public final void initExtraViews() {

    }

    @Override
    public final void initExtraData() {

    }

    public void hideContent() {
        // Skipped when already transparent, so the fade is not restarted. Otherwise fades out
        // while growing to 120% over 400 ms.
        if (mBinding.activityRoot.getAlpha() != 0f) {
            mBinding.activityRoot.animate().alpha(0f).scaleX(1.2f).scaleY(1.2f).setDuration(400).start();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Every resume undoes a hideContent done while another screen, such as share, covered this
        // one.
        showContent();
    }

    // Animates back to full size and opacity only when alpha and both scales are off their normal value
    public void showContent() {
        // Each target is 1 when the property is off 1, and 0 otherwise. After hideContent all
        // three are 1, so the root animates back to alpha 1 at scale 1.
        float alpha = mBinding.activityRoot.getAlpha() != 1 ? 1 : 0;
        float scaleX = mBinding.activityRoot.getScaleX() != 1 ? 1 : 0;
        float scaleY = mBinding.activityRoot.getScaleY() == 1 ? 0 : 1;
        if (alpha != 0 && scaleX != 0 && scaleY != 0) {
            mBinding.activityRoot.animate().alpha(alpha).scaleX(scaleX).scaleY(scaleY).setDuration(500).start();
        }
    }
}
