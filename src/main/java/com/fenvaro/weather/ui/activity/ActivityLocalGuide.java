/*
 * Onboarding guide shown before the main weather screen. The guide base takes its four pages from
 * getGuidePics, its styling from getBuilder and its destination from getNextClass. onCreate clears
 * the launch-guide preference flag, and each page change restyles the Next button. A successful
 * location fix is stored in preferences.
 */
package com.fenvaro.weather.ui.activity;

import ads.UnitPreferences;

import app.ui.guide.GuideBuilder;
import app.ui.guide.GuidePic;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.fenvaro.weather.R;
import com.fenvaro.weather.ui.pager.ActivityWeatherMain;
import com.quavitia.weather.lib_common_api.databinding.ActivityLaunchGuideBinding;
import com.weather.lib_common_api.ui.guide.GuideActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pairs.ValuePair;

import ads.PreferenceStore;

import density.DensityUtils;

public class ActivityLocalGuide extends GuideActivity {

    @Override
    public List<GuidePic> getGuidePics() {
        ArrayList<GuidePic> guidePics = new ArrayList<>();
        guidePics.add(new GuidePic(R.drawable.guide_pic_1, R.string.welcome_guide_1, true));
        guidePics.add(new GuidePic(R.drawable.guide_pic_2, R.string.welcome_guide_2, false));
        guidePics.add(new GuidePic(R.drawable.guide_pic_3, R.string.welcome_guide_3, false));
        guidePics.add(new GuidePic(R.drawable.guide_pic_4, R.string.welcome_guide_4, true));
        return guidePics;
    }

    @Override
    public GuideBuilder getBuilder() {
        // Several fields are assigned twice, and the later assignment wins. The effective values
        // are the black background pair, guide_primary title colour, guide_progress progress
        // colour, the filled idColorMap and iconMap, and a needsLocation that follows the
        // first-launch check.
        GuideBuilder builder = new GuideBuilder();
        builder.backgroundColors = new ValuePair<>(Color.parseColor("#33006ED5"), Color.parseColor("#FF006ED5"));
        builder.textColors = new ValuePair<>(Color.BLACK, Color.BLACK);
        builder.titleColor = android.R.color.white;
        builder.progressColor = android.R.color.holo_blue_light;
        builder.locatingLottie = "location/locating.json";
        builder.successLottie = "location/locating_success.json";
        builder.needsLocation = true;
        builder.idColorMap = new HashMap<>();
        builder.iconMap = new HashMap<>();

        // Keys are view ids and values are colour resource ids. The next and both description text
        // views get their colours from here.
        HashMap<Integer, Integer> idColorMap = new HashMap<>();
        idColorMap.put(R.id.tv_next, R.color.guide_primary);
        idColorMap.put(R.id.tv_desc, R.color.base_guide_desc_text);
        idColorMap.put(R.id.tv_desc2, R.color.base_guide_desc_text);
        builder.idColorMap = idColorMap;
        builder.textSizes = new ValuePair<>(22F, 16F);
        builder.titleColor = R.color.guide_primary;
        // Alpha 0x33 is 51/255, about 20% black, paired with opaque black.
        builder.backgroundColors = new ValuePair<>(Color.parseColor("#33000000"), Color.BLACK);
        builder.iconResId = R.drawable.splash_guide_icon;
        builder.progressColor = R.color.guide_progress;
        // This overrides the earlier true: location is requested only when this is not the first
        // launch.
        builder.needsLocation = !UnitPreferences.isFirstLaunch();
        HashMap<Integer, Integer> iconMap = new HashMap<>();
        iconMap.put(R.id.iv_title_right, R.drawable.guide_title_right_icon);
        builder.iconMap = iconMap;
        return builder;
    }

    @Override
    public Class<? extends Activity> getNextClass() {
        return ActivityWeatherMain.class;
    }

    @Override
    public void updateUiWhenViewPagerSelectChange(ActivityLaunchGuideBinding viewBinding, int selectPos) {
        // The base styling runs first, so on every page change these overrides replace whatever it
        // set on tvNext.
        super.updateUiWhenViewPagerSelectChange(viewBinding, selectPos);
        viewBinding.tvNext.setTextColor(Color.WHITE);
        viewBinding.tvNext.setTextSize(15);
        viewBinding.tvNext.setBackgroundResource(R.drawable.guide_next_button_bg);
        // ANDing with the complement of UNDERLINE_TEXT_FLAG clears only that bit and keeps every
        // other paint flag.
        viewBinding.tvNext.setPaintFlags(viewBinding.tvNext.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
        // The (int) casts drop any fractional pixel, so for example 71.5 px becomes 71.
        int padding = (int) DensityUtils.dpToPx(26);
        int verPadding = (int) DensityUtils.dpToPx(8);
        viewBinding.tvNext.setPadding(padding, verPadding,
                padding, verPadding);
        // The cast requires tvNext's parent to be a LinearLayout. Any other parent type throws
        // ClassCastException on every page change.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewBinding.tvNext.getLayoutParams();
        // The top margin reuses the 8 dp vertical padding value, and the bottom margin is 12 dp.
        params.setMargins(0, verPadding, 0, (int) DensityUtils.dpToPx(12));
        viewBinding.tvNext.setLayoutParams(params);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is written after the base onCreate, so it is set to false every time this
        // screen is created.
        PreferenceStore.put(UnitPreferences.preferences, "KEY_APP_LAUNCH_GUIDE_SHOW", false);
    }

    @Override
    public void onLocationSuccess() {
        // Only success is stored. Nothing in this class reacts to a failed location attempt.
        UnitPreferences.setLocationSuccess(true);
    }
}
