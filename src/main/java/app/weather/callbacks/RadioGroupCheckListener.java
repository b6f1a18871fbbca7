package app.weather.callbacks;

import android.widget.RadioGroup;

import com.fenvaro.weather.base.databinding.ActivitySettingWindowBinding;
import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;

/**
 * Four known ids are forwarded to their background view's click handler instead of calling
 * onOptionClicked directly. Every other id goes straight to onOptionClicked.
 */
public final class RadioGroupCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final ActivitySettingWindowBase owner;

    public RadioGroupCheckListener(ActivitySettingWindowBase activitySettingWindowBase) {
        this.owner = activitySettingWindowBase;
    }

    @Override 
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        ActivitySettingWindowBase activitySettingWindowBase = this.owner;
        // The comparison order matters only for readability, since each id matches at most one
        // branch.
        if (i == 2131363700) {
            ((ActivitySettingWindowBinding) activitySettingWindowBase.viewBinding).settingRadioButton1Bg.callOnClick();
            return;
        }
        if (i == 2131363701) {
            ((ActivitySettingWindowBinding) activitySettingWindowBase.viewBinding).settingRadioButton2Bg.callOnClick();
            return;
        }
        if (i == 2131363702) {
            ((ActivitySettingWindowBinding) activitySettingWindowBase.viewBinding).settingRadioButton3Bg.callOnClick();
        } else if (i == 2131363703) {
            ((ActivitySettingWindowBinding) activitySettingWindowBase.viewBinding).settingRadioButton4Bg.callOnClick();
        } else {
            activitySettingWindowBase.onOptionClicked(i);
        }
    }
}
