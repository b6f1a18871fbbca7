/*
 * Selects the first radio option of the setting window and reports it as the default option.
 */
package app.weather.callbacks;

import android.view.View;
import android.widget.RadioButton;

import com.fenvaro.weather.base.R;
import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;

public final class DefaultRadioClickListener implements View.OnClickListener {
    public final ActivitySettingWindowBase activity;

    public DefaultRadioClickListener(ActivitySettingWindowBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ((RadioButton) this.activity.optionGroup.getChildAt(0)).setChecked(true);
        this.activity.onOptionClicked(R.id.option_default);
    }
}
