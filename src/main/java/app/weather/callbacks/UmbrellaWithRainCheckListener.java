/*
 * Saves the umbrella-with-rain switch and refreshes the umbrella reminder controls, passing true
 * while either the rain or the snow box is checked.
 */
package app.weather.callbacks;

import android.widget.CompoundButton;

import com.fenvaro.weather.base.databinding.ActivityAlwaysReadyBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityAlwaysReadyBase;

import ads.PreferenceStore;
import ads.UnitPreferences;

public final class UmbrellaWithRainCheckListener implements CompoundButton.OnCheckedChangeListener {
    public UmbrellaWithRainCheckListener(ActivityAlwaysReadyBase host) {
        this.activity = host;
    }

    public final ActivityAlwaysReadyBase activity;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        PreferenceStore.putBoolean(UnitPreferences.preferences, "setting_umbrella_with_rain", isChecked);
        ActivityAlwaysReadyBaseBinding binding = (ActivityAlwaysReadyBaseBinding) activity.viewBinding;
        // For example, unchecking rain while snow is checked still passes true as the third
        // argument; false is passed only when both boxes are off.
        activity.updateReminderState(binding.seekBarUmbrella, binding.umbrellaCheckBox, isChecked || binding.snowCheckBox.isChecked());
    }
}
