/*
 * A dialog button listener that sets the activity's isDirty flag to false and dismisses the
 * dialog; LocationDismissListener checks that flag.
 */
package app.weather.callbacks2;

import android.content.DialogInterface;

import com.fenvaro.weather.ui.activity.ActivityManagerLocation17;

public final class LocationCancelClickListener implements DialogInterface.OnClickListener {
    public final ActivityManagerLocation17 activity;

    public LocationCancelClickListener(ActivityManagerLocation17 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The flag is set before dismiss, so the dismiss listener sees false.
        this.activity.isDirty = false;
        dialog.dismiss();
    }
}
