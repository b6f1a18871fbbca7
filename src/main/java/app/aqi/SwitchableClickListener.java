/*
 * One click listener whose type chooses the action and the class of object; the field is typed
 * KeyEvent.Callback because both View and Activity implement it. Type 0 restarts the arc animator,
 * type 1 flips a checkbox, and any other type handles the data source card.
 */
package app.aqi;

import android.animation.ValueAnimator;
import android.view.KeyEvent;
import android.view.View;

import com.fenvaro.air.widget.GradualAqiArcView;
import com.fenvaro.weather.base.databinding.ActivityAlwaysReadyBaseBinding;
import com.fenvaro.weather.base.databinding.ActivityDatasourceSwitchBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityAlwaysReadyBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceBase;

public final class SwitchableClickListener implements View.OnClickListener {
    public final KeyEvent.Callback object;
    public final int type;

    public SwitchableClickListener(KeyEvent.Callback object, int type) {
        this.type = type;
        this.object = object;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                GradualAqiArcView aqiArcView = (GradualAqiArcView) object;
                final ValueAnimator animator = aqiArcView.animator;
                // Starts only when an animator exists and is not running, so taps during an
                // animation do not restart it; the return and the break end the same way.
                if (animator != null && !animator.isRunning()) {
                    aqiArcView.animator.start();
                    return;
                }
            }
            break;
            case 1: {
                ActivityAlwaysReadyBase activity = (ActivityAlwaysReadyBase) object;
                // Flips the checkbox from its current state.
                boolean checked = !((ActivityAlwaysReadyBaseBinding) activity.viewBinding).coatCheckBox.isChecked();
                ((ActivityAlwaysReadyBaseBinding) activity.viewBinding).coatCheckBox.setChecked(checked);
            }
            break;
            default: {
                ActivitySwitchDatasourceBase activity = (ActivitySwitchDatasourceBase) object;
                // While wbFailed is false, the card's own click listener runs through callOnClick;
                // otherwise handleCardClick gets the card directly.
                if (!activity.wbFailed) {
                    ((ActivityDatasourceSwitchBaseBinding) activity.viewBinding).wbCard.callOnClick();
                } else {
                    activity.handleCardClick(((ActivityDatasourceSwitchBaseBinding) activity.viewBinding).wbCard);
                }
            }
            break;
        }
    }
}
