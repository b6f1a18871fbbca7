/*
 * One click listener whose type chooses the action and the class of object. Type 0 replays the arc
 * animation, type 1 toggles password masking on a text field, and type 2 handles the data source
 * card. Any other type sends a back press to the notification activity.
 */
package app.aqi;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.fenvaro.air.ui.AqiArcHolder;
import com.fenvaro.weather.base.databinding.ActivityDatasourceSwitchBaseBinding;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceBase;
import com.fenvaro.weather.ui.activity.ActivityWeatherNotification;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.arc.AqiArcView;

public final class MixedClickListener implements View.OnClickListener {
    public final int type;
    public final Object object;

    public MixedClickListener(int type, Object object) {
        this.type = type;
        this.object = object;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            // Runs only when lastValue is neither -1 nor 0. value is reset to 0, lastValue is
            // capped at maxValue, and the sweep is lastValue/maxValue times 260 degrees. For 150
            // of 300 that is 130 degrees; for 400 of 300 the value is capped to 300, giving 260.
            case 0: {
                AqiArcView aqiArcView = ((AqiArcHolder) object).aqiArcView;
                int unusedIndex = aqiArcView.lastValue;
                if (unusedIndex != -1 && unusedIndex != 0) {
                    aqiArcView.value = 0;
                    int maxValue = aqiArcView.maxValue;
                    if (unusedIndex > maxValue) {
                        aqiArcView.lastValue = maxValue;
                    }
                    int unusedIndex2 = aqiArcView.lastValue;
                    aqiArcView.animateTo(unusedIndex2 / (float) maxValue * 260.0F, unusedIndex2, aqiArcView.startTime);
                }
            }
            break;
            case 1: {
                TextInputLayout textInputLayout = (TextInputLayout) object;
                TextView m = textInputLayout.getEditText();
                if (m != null) {
                    // The cursor end is saved before the masking changes and put back afterwards;
                    // -1 means there is no selection, so nothing is restored.
                    int selectionEnd = m.getSelectionEnd();
                    TextView m2 = textInputLayout.getEditText();
                    // A masked field is unmasked, and any other transformation, including none, is
                    // replaced by password masking.
                    if (m2 != null && m2.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        textInputLayout.getEditText().setTransformationMethod(null);
                    } else {
                        textInputLayout.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        textInputLayout.getEditText().setSelection(selectionEnd);
                    }
                    textInputLayout.refreshDrawableState();
                }
            }
            break;
            case 2: {
                ActivitySwitchDatasourceBase activity = (ActivitySwitchDatasourceBase) object;
                // While owFailed is false, the card's own click listener runs through callOnClick;
                // otherwise handleCardClick gets the card directly.
                if (!activity.owFailed) {
                    ((ActivityDatasourceSwitchBaseBinding) activity.viewBinding).owCard.callOnClick();
                } else {
                    activity.handleCardClick(((ActivityDatasourceSwitchBaseBinding) activity.viewBinding).owCard);
                }
            }
            break;
            default: {
                ActivityWeatherNotification activity2 = (ActivityWeatherNotification) object;
                activity2.onBackPressed();
                break;
            }
        }
    }
}
