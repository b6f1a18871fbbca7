/*
 * Click handler that checks the fourth child of the settings activity's option group, cast to
 * RadioButton, and then reports setting_radio_4 to the activity's onOptionClicked.
 */
package app.weather.callbacks;

import com.fenvaro.weather.R;
import android.view.View;
import android.widget.RadioButton;

import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;

public final class RadioFourthClickListener implements View.OnClickListener {
    public final ActivitySettingWindowBase owner;

    public RadioFourthClickListener(ActivitySettingWindowBase activitySettingWindowBase) {
        this.owner = activitySettingWindowBase;
    }

    @Override 
    public final void onClick(View view) {
        ActivitySettingWindowBase activitySettingWindowBase = this.owner;
        ((RadioButton) activitySettingWindowBase.optionGroup.getChildAt(3)).setChecked(true);
        activitySettingWindowBase.onOptionClicked(R.id.setting_radio_4);
    }
}
