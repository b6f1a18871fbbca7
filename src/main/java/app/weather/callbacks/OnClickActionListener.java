/*
 * Click handler for two owners, chosen by the constructor id, and the owner must match that
 * choice. Id 0 treats the owner as the widget notification activity and runs its back handling.
 * Any other id treats it as a WeatherDetailFragment and picks the action from the isFailedOW flag
 * on the fragment's activity.
 */
package app.weather.callbacks;

import android.view.View;

import com.fenvaro.weather.base.ui.activity.ActivityWidgetNotificationBase;

import app.weather.detail.WeatherDetailFragment;

public final class OnClickActionListener implements View.OnClickListener {
    public final int id;
    public final Object owner;

    public OnClickActionListener(int i, Object obj) {
        this.id = i;
        this.owner = obj;
    }

    @Override 
    public final void onClick(View view) {
        int i = this.id;
        Object obj = this.owner;
        switch (i) {
            case 0:
                ((ActivityWidgetNotificationBase) obj).onBackPressed();
                return;
            default:
                WeatherDetailFragment weatherDetailFragment = (WeatherDetailFragment) obj;
                // With the flag clear, the click is passed on to owLayout's own listener. With it
                // set, the fragment reloads the data for owCard instead.
                if (!weatherDetailFragment.activity.isFailedOW) {
                    weatherDetailFragment.binding.owLayout.callOnClick();
                    return;
                } else {
                    weatherDetailFragment.reloadData(weatherDetailFragment.binding.owCard);
                    return;
                }
        }
    }
}
