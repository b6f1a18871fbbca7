package solar;

import android.view.View;

import com.fenvaro.jpweatherinfo.sun.SunInfoActivity;

/**
 * A tap on the sun path goes back to the present: the screen shows today's sun times again.
 */
public final class SunPathClickListener implements View.OnClickListener {
    public final SunInfoActivity activity;

    public SunPathClickListener(SunInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.initCityInfo(System.currentTimeMillis());
        activity.updateSunInfo();
    }
}
