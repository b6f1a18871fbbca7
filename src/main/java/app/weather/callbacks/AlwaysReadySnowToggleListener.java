package app.weather.callbacks;

import android.view.View;

import com.fenvaro.weather.base.databinding.ActivityAlwaysReadyBaseBinding;
import com.fenvaro.weather.base.databinding.ActivityDatasourceSwitchBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityAlwaysReadyBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceBase;

import forecast.ForecastLoader;

/**
 * Mode 0 flips the snow checkbox. Mode 1 calls u() on its host. Mode 2 forwards to the data-source
 * card. Any other mode closes a ForecastLoader with both flags false.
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
            case 1: {
                ((com.google.android.material.textfield.n_2) base).u();
                break;
            }
            case 2: {
                int i2 = ActivitySwitchDatasourceBase.initialFlag;
                ActivitySwitchDatasourceBase switchDatasourceBase = (ActivitySwitchDatasourceBase) base;
                ((ActivityDatasourceSwitchBaseBinding) switchDatasourceBase.viewBinding).wbCard.callOnClick();
                return;
            }
            default: {
                ((ForecastLoader) base).close(false, false);
                break;
            }
        }
    }
}
