/*
 * Sets an activity's window background from an observed drawable resource id; type 0 expects an
 * ActivityWeatherRadarBase and any other type an ActivityWeatherWidget.
 */
package app.weather.callbacks;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherRadarBase;
import com.fenvaro.weather.ui.activity.ActivityWeatherWidget;

public final class WindowBackgroundObserver implements Observer {
    public final BaseActivity activity;
    public final int type;

    public WindowBackgroundObserver(BaseActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseActivity baseActivity = this.activity;
        int i = this.type;
        // A null value throws NullPointerException when it is unboxed for
        // setBackgroundDrawableResource.
        Integer num = (Integer) obj;

        // Both branches make the same call; the casts only require activity to match type, and a
        // mismatch throws ClassCastException.
        switch (i) {
            case 0:
                int i2 = ActivityWeatherRadarBase.defaultMode;
                ((ActivityWeatherRadarBase) baseActivity).getWindow().setBackgroundDrawableResource(num);
                return;
            default:
                int i3 = ActivityWeatherWidget.defaultFlag;
                ((ActivityWeatherWidget) baseActivity).getWindow().setBackgroundDrawableResource(num);
                return;
        }
    }
}
