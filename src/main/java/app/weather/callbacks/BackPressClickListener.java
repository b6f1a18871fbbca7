/*
 * Click handler that closes one of three activities through its back handling, with the mode
 * selecting the expected type: 0 for the earthquake alert screen, 1 for the weather alarm screen
 * and any other value for the health screen. The host is cast on each click, so a host of the
 * wrong type for its mode throws ClassCastException only when clicked.
 */
package app.weather.callbacks;

import android.view.View;

import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityAlertWithEarthquakeBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherAlarmBase;
import com.fenvaro.weather.ui.activity.ActivityWeatherHealth;

public final class BackPressClickListener implements View.OnClickListener {

    public final int mode;
    public final BaseActivity host;

    public BackPressClickListener(BaseActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    /**
     * Going through onBackPressed instead of finishing directly lets each activity's own back
     * handling run, including any override it defines.
     */
    @Override
    public final void onClick(View view) {
        BaseActivity base = this.host;
        switch (this.mode) {
            case 0: {
                int i = ActivityAlertWithEarthquakeBase.DEFAULT_CODE;
                ActivityAlertWithEarthquakeBase alertBase = (ActivityAlertWithEarthquakeBase) base;
                alertBase.onBackPressed();
                break;
            }
            case 1: {
                int i2 = ActivityWeatherAlarmBase.DEFAULT_CODE;
                ActivityWeatherAlarmBase longBase = (ActivityWeatherAlarmBase) base;
                longBase.onBackPressed();
                break;
            }
            default: {
                int i3 = ActivityWeatherHealth.defaultIndex;
                ActivityWeatherHealth healthBase = (ActivityWeatherHealth) base;
                healthBase.onBackPressed();
                break;
            }
        }
    }
}
