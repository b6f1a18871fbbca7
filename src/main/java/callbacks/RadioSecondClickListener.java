package callbacks;

import com.fenvaro.weather.R;
import android.view.View;
import android.widget.RadioButton;

import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;

/**
 * Kind 0 checks the second radio child of a settings window and passes the same id that
 * RadioGroupCheckListener routes to settingRadioButton2Bg.
 */
public final class RadioSecondClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public RadioSecondClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            ActivitySettingWindowBase activitySettingWindowBase = (ActivitySettingWindowBase) owner;
            ((RadioButton) activitySettingWindowBase.optionGroup.getChildAt(1)).setChecked(true);
            activitySettingWindowBase.onOptionClicked(R.id.setting_radio_2);
        }
    }
}
