/*
 * A dialog button listener that sets the activity's isDirty flag to true and dismisses the dialog;
 * LocationDismissListener checks that flag.
 */
package app.weather.callbacks2;

import android.content.DialogInterface;

import com.fenvaro.weather.ui.activity.ActivityManagerLocation17;

public final class LocationConfirmClickListener implements DialogInterface.OnClickListener {
    public final ActivityManagerLocation17 activity;

    public LocationConfirmClickListener(ActivityManagerLocation17 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Setting true before dismiss keeps the dismiss listener from calling finishAll.
        this.activity.isDirty = true;
        dialog.dismiss();
    }
}
