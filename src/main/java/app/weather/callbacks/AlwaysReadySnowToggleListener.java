package app.weather.callbacks;

import android.view.View;

import com.fenvaro.weather.base.databinding.ActivityAlwaysReadyBaseBinding;
import com.fenvaro.weather.base.databinding.ActivityDatasourceSwitchBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityAlwaysReadyBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceBase;

import androidx.fragment.app.DialogFragment;

/**
 * Mode 0 flips the snow checkbox. Mode 1 does nothing (see below). Mode 2 forwards to the data-source
 * card. Any other mode closes the dialog fragment it was given (DialogFragment.dismiss()).
 */
public final class AlwaysReadySnowToggleListener implements View.OnClickListener {
    public final int mode;
    public final Object host;

    public AlwaysReadySnowToggleListener(int mode, Object host) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        Object base = this.host;
        switch (this.mode) {
            case 0: {
                int i = ActivityAlwaysReadyBase.ALWAYS_READY;
                ActivityAlwaysReadyBase widgetBase = (ActivityAlwaysReadyBase) base;
                ((ActivityAlwaysReadyBaseBinding) widgetBase.viewBinding).snowCheckBox.setChecked(!((ActivityAlwaysReadyBaseBinding) widgetBase.viewBinding).snowCheckBox.isChecked());
                break;
            }
            // Mode 1 was a click step of material's own text field (a non-public textfield class) that the
            // build merged into this class; material has no public call for it and nothing here uses mode 1.
            case 1: {
                break;
            }
            case 2: {
                int i2 = ActivitySwitchDatasourceBase.initialFlag;
                ActivitySwitchDatasourceBase switchDatasourceBase = (ActivitySwitchDatasourceBase) base;
                ((ActivityDatasourceSwitchBaseBinding) switchDatasourceBase.viewBinding).wbCard.callOnClick();
                return;
            }
            default: {
                ((DialogFragment) base).dismiss();
                break;
            }
        }
    }
}
