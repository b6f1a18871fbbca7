/*
 * Saves the bring-umbrella switch to preferences, then has the always-ready activity update the
 * umbrella reminder controls to match.
 */
package app.weather.callbacks;

import android.widget.CompoundButton;

import com.fenvaro.weather.base.databinding.ActivityAlwaysReadyBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityAlwaysReadyBase;

import ads.PreferenceStore;
import ads.UnitPreferences;

public final class BringUmbrellaCheckListener implements CompoundButton.OnCheckedChangeListener {
    public BringUmbrellaCheckListener(ActivityAlwaysReadyBase host) {
        this.activity = host;
    }

    public final ActivityAlwaysReadyBase activity;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The preference is written before the views are updated, so the stored value already
        // holds the new state when updateReminderState runs.
        PreferenceStore.putBoolean(UnitPreferences.preferences, "setting_bring_umbrella", isChecked);
        ActivityAlwaysReadyBaseBinding binding = (ActivityAlwaysReadyBaseBinding) activity.viewBinding;
        // Here the third argument is just isChecked, while the rain and snow listeners pass
        // rain-or-snow.
        activity.updateReminderState(binding.seekBarUmbrella, binding.umbrellaCheckBox, isChecked);
    }
}
