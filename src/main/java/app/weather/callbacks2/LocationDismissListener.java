/*
 * When the dialog is dismissed, calls ActivityStack's finishAll unless the activity's isDirty flag
 * is true.
 */
package app.weather.callbacks2;

import android.content.DialogInterface;

import com.fenvaro.weather.ui.activity.ActivityManagerLocation17;

import stack.ActivityStack;

public final class LocationDismissListener implements DialogInterface.OnDismissListener {
    public final ActivityManagerLocation17 activity;

    public LocationDismissListener(ActivityManagerLocation17 activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The confirm listener sets the flag to true and the cancel listener to false, so a
        // cancel, or any dismissal that leaves the flag false, reaches finishAll.
        if (!this.activity.isDirty) {
            ActivityStack.getInstance().finishAll();
        }
    }
}
