/*
 * Saves the bring-sunscreen switch to preferences, then asks the always-ready activity to update
 * the sunscreen reminder controls for the new state.
 */
package app.weather.callbacks;

import android.widget.CompoundButton;

import com.fenvaro.weather.base.databinding.ActivityAlwaysReadyBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityAlwaysReadyBase;

import ads.PreferenceStore;
import ads.UnitPreferences;

public final class SunscreenCheckListener implements CompoundButton.OnCheckedChangeListener {
    public SunscreenCheckListener(ActivityAlwaysReadyBase host) {
        this.activity = host;
    }

    public final ActivityAlwaysReadyBase activity;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Persisting first means the stored flag already matches the checkbox when
        // updateReminderState runs; the third argument passed on is simply isChecked.
        PreferenceStore.putBoolean(UnitPreferences.preferences, "setting_bring_sunscreen", isChecked);
        ActivityAlwaysReadyBaseBinding binding = (ActivityAlwaysReadyBaseBinding) activity.viewBinding;
        activity.updateReminderState(binding.seekBarSunscreen, binding.sunscreenCheckBox, isChecked);
    }
}
