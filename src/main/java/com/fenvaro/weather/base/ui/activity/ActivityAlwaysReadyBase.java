package com.fenvaro.weather.base.ui.activity;

import android.widget.CheckBox;
import android.widget.SeekBar;

import androidx.viewbinding.ViewBinding;

import com.fenvaro.weather.base.databinding.ActivityAlwaysReadyBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import ads.PreferenceStore;
import ads.UnitPreferences;
import app.ui.guide.GuideClickHandler;
import app.weather.callbacks.BringUmbrellaCheckListener;

/**
 * "Always ready" reminders (shared by app variants): bring an umbrella when rain or snow is due,
 * with how early to remind on the seek bar. The umbrella switch is the "setting_bring_umbrella"
 * preference; a tap on the umbrella card toggles it. Variants restyle the cards in changeUiStyle.
 */
public abstract class ActivityAlwaysReadyBase<T extends ViewBinding> extends BaseActivity<T> {
    /** The settings screen's class number of this screen. */
    public static final int ALWAYS_READY = 3;

    public T mBinding;

    public abstract void changeUiStyle();

    @Override
    public void initViews() {
        mBinding = viewBinding;
        ActivityAlwaysReadyBaseBinding binding = (ActivityAlwaysReadyBaseBinding) viewBinding;
        boolean umbrella = PreferenceStore.getBoolean(UnitPreferences.preferences, "setting_bring_umbrella", false);
        binding.umbrellaCheckBox.setChecked(umbrella);
        updateReminderState(binding.seekBarUmbrella, binding.umbrellaCheckBox, umbrella);
        changeUiStyle();
    }

    @Override
    public void initData() {
        ActivityAlwaysReadyBaseBinding binding = (ActivityAlwaysReadyBaseBinding) viewBinding;
        binding.umbrellaCheckBox.setOnCheckedChangeListener(new BringUmbrellaCheckListener(this));
        binding.cardViewOne.setOnClickListener(new GuideClickHandler(2, this));
    }

    /** A reminder's seek bar is usable only while its switch is on. */
    public void updateReminderState(SeekBar seekBar, CheckBox checkBox, boolean enabled) {
        seekBar.setEnabled(enabled);
        seekBar.setAlpha(enabled ? 1f : 0.4f);
        checkBox.setChecked(enabled);
    }
}
