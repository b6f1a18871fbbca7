/*
 * Drives the location-request screen from an observed Integer state. State 1 hides the permission
 * and search buttons and plays the locating animation, and state 2 only changes the tip text.
 * State 4 shows a success toast, calls actionStart(1) and finishes the activity. State 3 shows the
 * service-failure tip with the locating_success animation, turns location on when weather data
 * exists and calls ActionStartRunnable after 2.5 seconds. Any other value leaves the screen
 * unchanged.
 */
package app.weather.callbacks;

import com.fenvaro.weather.R;
import android.os.Handler;
import android.view.View;

import ads.ToastHelper;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.base.databinding.ActivityLocationBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityLocationBase;

import fenvaro.lib.weather.weather_data.WeatherDataSource;

import tracking.EventTracker;
import events.LaunchCallback;

public final class LocationStateObserver implements Observer {
    public final ActivityLocationBase activity;

    public LocationStateObserver(ActivityLocationBase activityLocationBase) {
        this.activity = activityLocationBase;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer num = (Integer) obj;
        String str = ActivityLocationBase.ACTION_NEXT;
        ActivityLocationBase activityLocationBase = this.activity;
        activityLocationBase.getClass();


        // num must be non-null, or intValue() throws. In state 1 the asset folder is cleared
        // before the animation file is set, and playback starts last.
        if (num.intValue() == 1) {
            ((ActivityLocationBaseBinding) activityLocationBase.viewBinding).allowLocationBtn.setVisibility(View.GONE);
            ((ActivityLocationBaseBinding) activityLocationBase.viewBinding).requestLocationIv.setVisibility(View.INVISIBLE);
            ((ActivityLocationBaseBinding) activityLocationBase.viewBinding).locationTipsTv.setText(activityLocationBase.getString(R.string.tips_locating));
            ((ActivityLocationBaseBinding) activityLocationBase.viewBinding).locatingAnimView.setVisibility(View.VISIBLE);
            ((ActivityLocationBaseBinding) activityLocationBase.viewBinding).goSearchBtn.setVisibility(View.GONE);
            ((ActivityLocationBaseBinding) activityLocationBase.viewBinding).locatingAnimView.setImageAssetsFolder("");
            ((ActivityLocationBaseBinding) activityLocationBase.viewBinding).locatingAnimView.setAnimation("location/locating.json");
            ((ActivityLocationBaseBinding) activityLocationBase.viewBinding).locatingAnimView.playAnimation();
        } else if (num.intValue() == 2) {
            ((ActivityLocationBaseBinding) activityLocationBase.viewBinding).locationTipsTv.setText(activityLocationBase.getString(R.string.locating));
        } else if (num.intValue() == 4) {

            String string = activityLocationBase.getResources().getString(R.string.tips_location_success);
            ToastHelper.show(activityLocationBase, string);

            // actionStart(1) is called before finish(), while this activity is still running.
            activityLocationBase.actionStart(1);
            activityLocationBase.finish();

            // When this activity's class is not on top, each listener is only null-checked by
            // getClass(); no callback method is called.
            String str2 = activityLocationBase.getActivityClass().getName();
            if (!activityLocationBase.isTopActivity(str2)) {
                for (LaunchCallback callback : EventTracker.listeners) {
                    callback.getClass();
                }
            }
        } else if (num.intValue() == 3) {
            ((ActivityLocationBaseBinding) activityLocationBase.viewBinding).locationTipsTv.setText(activityLocationBase.getString(R.string.location_failed_service));
            ((ActivityLocationBaseBinding) activityLocationBase.viewBinding).locatingAnimView.setVisibility(View.VISIBLE);
            ((ActivityLocationBaseBinding) activityLocationBase.viewBinding).locatingAnimView.setImageAssetsFolder("");
            ((ActivityLocationBaseBinding) activityLocationBase.viewBinding).locatingAnimView.setAnimation("location/locating_success.json");
            ((ActivityLocationBaseBinding) activityLocationBase.viewBinding).locatingAnimView.playAnimation();

            // Any exception from reading the data list is printed and swallowed, so the delayed
            // start below still happens.
            try {
                // Location is turned on only when at least one weather entry exists; an empty list
                // leaves the preference as it was.
                if (!WeatherDataSource.getWeatherDataList().isEmpty()) {
                    ads.UnitPreferences.setLocationEnabled(true);
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }

            // new Handler() binds to the Looper of the thread calling onChanged, which must have
            // one. Unlike state 4, this activity is not finished here.
            new Handler().postDelayed(new ActionStartRunnable(activityLocationBase), 2500);

            // Same check as in state 4: listeners are only null-checked when this activity is not
            // on top.
            String str3 = activityLocationBase.getActivityClass().getName();
            if (!activityLocationBase.isTopActivity(str3)) {
                for (LaunchCallback callback2 : EventTracker.listeners) {
                    callback2.getClass();
                }
            }
        }
    }
}
