/*
 * Click handler for two screens, chosen by mode. Mode 0 toggles the sunscreen checkbox on the
 * always-ready screen, and any other mode closes the data-source switch screen through its back
 * handling. Both hosts are BaseActivity subclasses that are cast on every click, so the mode must
 * match the activity passed in.
 */
package app.weather.callbacks;

import android.view.View;

import com.fenvaro.weather.base.databinding.ActivityAlwaysReadyBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityAlwaysReadyBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceBase;

public final class AlwaysReadySunscreenToggleListener implements View.OnClickListener {

    public final int mode;
    public final BaseActivity host;

    public AlwaysReadySunscreenToggleListener(BaseActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity base = this.host;
        switch (this.mode) {
            case 0: {
                int i = ActivityAlwaysReadyBase.ALWAYS_READY;
                ActivityAlwaysReadyBase widgetBase = (ActivityAlwaysReadyBase) base;
                ((ActivityAlwaysReadyBaseBinding) widgetBase.viewBinding).sunscreenCheckBox.setChecked(!((ActivityAlwaysReadyBaseBinding) widgetBase.viewBinding).sunscreenCheckBox.isChecked());
                break;
            }
            default: {
                int i2 = ActivitySwitchDatasourceBase.initialFlag;
                ActivitySwitchDatasourceBase longBase = (ActivitySwitchDatasourceBase) base;
                longBase.onBackPressed();
                break;
            }
        }
    }
}
