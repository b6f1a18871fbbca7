package alerts;

import android.content.DialogInterface;
import android.util.Log;

/**
 * Notes that the located city's alert list was closed without picking an alert.
 */
public final class AlertCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public void onCancel(DialogInterface dialog) {
        Log.d("LocatedAlerts", "alert list cancelled");
    }
}
