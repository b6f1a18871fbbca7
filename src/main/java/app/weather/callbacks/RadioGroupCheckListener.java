/*
 * When the settings radio group gets a new checked id, this clicks the background view that
 * matches setting_radio_1 through setting_radio_4. Any other id, including the -1 RadioGroup sends
 * when the check is cleared, goes straight to the activity's onOptionClicked.
 */
package app.weather.callbacks;

import com.fenvaro.weather.R;
import android.widget.RadioGroup;

import com.fenvaro.weather.base.databinding.ActivitySettingWindowBinding;
import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;

public final class RadioGroupCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final ActivitySettingWindowBase owner;

    public RadioGroupCheckListener(ActivitySettingWindowBase activitySettingWindowBase) {
        this.owner = activitySettingWindowBase;
    }

    @Override 
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        ActivitySettingWindowBase activitySettingWindowBase = this.owner;
        if (i == R.id.setting_radio_1) {
            ((ActivitySettingWindowBinding) activitySettingWindowBase.viewBinding).settingRadioButton1Bg.callOnClick();
            return;
        }
        if (i == R.id.setting_radio_2) {
            ((ActivitySettingWindowBinding) activitySettingWindowBase.viewBinding).settingRadioButton2Bg.callOnClick();
            return;
        }
        if (i == R.id.setting_radio_3) {
            ((ActivitySettingWindowBinding) activitySettingWindowBase.viewBinding).settingRadioButton3Bg.callOnClick();
        } else if (i == R.id.setting_radio_4) {
            ((ActivitySettingWindowBinding) activitySettingWindowBase.viewBinding).settingRadioButton4Bg.callOnClick();
        } else {
            // Only ids that match none of the four radios reach onOptionClicked from here, and
            // they bypass the background views.
            activitySettingWindowBase.onOptionClicked(i);
        }
    }
}
