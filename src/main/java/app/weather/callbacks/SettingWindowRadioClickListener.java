package app.weather.callbacks;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.fenvaro.weather.base.R;
import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;
import com.fenvaro.weather.ui.activity.ActivityWeatherDataSource;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Three unrelated hosts share this handler, and mode selects the cast: 0 is the setting window, 1
 * is a TextInputLayout (its clear-text end icon) and any other value is ActivityWeatherDataSource.
 */
public final class SettingWindowRadioClickListener implements View.OnClickListener {
    public final int mode;
    public final Object host;

    public SettingWindowRadioClickListener(int mode, Object host) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        Object base = this.host;
        switch (this.mode) {
            case 0: {
                // The today option must be the third child of optionGroup. It is checked before
                // onOptionClicked runs.
                ActivitySettingWindowBase activitySettingWindowBase = (ActivitySettingWindowBase) base;
                ((RadioButton) activitySettingWindowBase.optionGroup.getChildAt(2)).setChecked(true);
                activitySettingWindowBase.onOptionClicked(R.id.option_today);
                break;
            }
            case 1: {
                TextInputLayout clearTextDelegate = (TextInputLayout) base;
                EditText editText = clearTextDelegate.getEditText();
                // With no edit text nothing happens. A null Editable is skipped, but the icon state is still
                // runs.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextDelegate.refreshDrawableState();
                    break;
                }
                break;
            }
            default: {
                int i = ActivityWeatherDataSource.defaultIndex;
                ActivityWeatherDataSource dataSourceBase = (ActivityWeatherDataSource) base;
                dataSourceBase.onBackPressed();
                break;
            }
        }
    }
}
