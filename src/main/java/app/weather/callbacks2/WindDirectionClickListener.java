/*
 * A click listener whose onClick reads a static field of ActivityWindDirection and takes no
 * further action.
 */
package app.weather.callbacks2;

import android.view.View;

import com.fenvaro.weather.ui.activity.ActivityWindDirection;

public final class WindDirectionClickListener implements View.OnClickListener {
    public WindDirectionClickListener() {
    }

    @Override
    public void onClick(View v) {
        int flag = ActivityWindDirection.defaultFlag;
    }
}
