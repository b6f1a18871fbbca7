/*
 * Saves the umbrella-with-snow switch and refreshes the umbrella reminder controls, passing true
 * while either the snow or the rain box is checked.
 */
package app.weather.callbacks;

import android.widget.CompoundButton;

import com.fenvaro.weather.base.databinding.ActivityAlwaysReadyBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityAlwaysReadyBase;

import ads.PreferenceStore;
import ads.UnitPreferences;

public final class UmbrellaWithSnowCheckListener implements CompoundButton.OnCheckedChangeListener {
    public UmbrellaWithSnowCheckListener(ActivityAlwaysReadyBase host) {
        this.activity = host;
    }

    public final ActivityAlwaysReadyBase activity;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        PreferenceStore.putBoolean(UnitPreferences.preferences, "setting_umbrella_with_snow", isChecked);
        ActivityAlwaysReadyBaseBinding binding = (ActivityAlwaysReadyBaseBinding) activity.viewBinding;
        // For example, checking snow with rain off passes true, and unchecking snow with rain on
        // still passes true; false is passed only when both boxes are off.
        activity.updateReminderState(binding.seekBarUmbrella, binding.umbrellaCheckBox, isChecked || binding.rainCheckBox.isChecked());
    }
}
