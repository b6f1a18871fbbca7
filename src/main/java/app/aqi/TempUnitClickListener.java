/*
 * Runs one of two click actions, chosen by kind. Kind 0 flips the air-level tips preference based
 * on the map holder's checkbox. Any other kind stores temperature unit 0, highlights the C button
 * over the F button, and rebinds every row of the location list.
 */
package app.aqi;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import com.fenvaro.air.ui.AqiFullMapHolder;
import com.fenvaro.weather.databinding.ActivityManagerBinding;
import com.fenvaro.weather.ui.activity.ActivityManagerLocation17;

import java.lang.ref.Reference;

import ads.PreferenceStore;
import ads.UnitPreferences;
import app.core.AppGlobals;
import airsettings.AqiSettings;
import airsettings.PrefsWriter;
import tracking.EventTracker;

public final class TempUnitClickListener implements View.OnClickListener
{
    public final int kind;
    /**
     * Receiver of the click action, cast to the holder or the activity according to kind.
     */
    public final KeyEvent.Callback callback;

    public TempUnitClickListener(KeyEvent.Callback callback, int kind)
    {
        this.kind     = kind;
        this.callback = callback;
    }

    @Override
    public void onClick(View v)
    {
        switch (this.kind)
        {
            case 0:
                AqiFullMapHolder holder = (AqiFullMapHolder)this.callback;
                // The stored value is the opposite of the checkbox's current state, so a checked
                // box stores false.
                boolean enabled = !holder.tipsCheckBox.isChecked();
                Reference reference = AqiSettings.contextRef;
                // Uses the context from AqiSettings.contextRef when set, otherwise
                // AppGlobals.appContext.
                PrefsWriter.putBoolean(reference == null ? AppGlobals.appContext : (Context) reference.get(), "tips_air_level", enabled);
                // updateTipsState runs only after the preference has been written.
                holder.updateTipsState(holder.tipsCheckBox);
                break;
            default:
                String s = ActivityManagerLocation17.SHARED_VIEW_START;
                final ActivityManagerLocation17 location = (ActivityManagerLocation17)this.callback;
                // Unit value 0 is stored before the tracking event is sent and before the buttons
                // animate.
                PreferenceStore.putInt(UnitPreferences.prefs, "setting_temperature_unit", 0);
                // In the following animations, the C button returns to full alpha and scale while
                // the F button fades to 0.65 alpha and 0.85 scale, both over 200 ms.
                EventTracker.sendEvent(3);
                ((ActivityManagerBinding)location.viewBinding).buttonTempC.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(200L).start();
                ((ActivityManagerBinding)location.viewBinding).buttonTempF.animate().alpha(0.65f).scaleX(0.85f).scaleY(0.85f).setDuration(200L).start();
                // Passes the "REFRESH_TEMP" payload over the range from 0 to the item count, so
                // the rows get a partial rebind instead of a full one.
                location.adapter.notifyItemRangeChanged(0, location.adapter.getItemCount(), "REFRESH_TEMP");
        }
    }
}
