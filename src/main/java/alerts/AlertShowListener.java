package alerts;

import android.content.DialogInterface;
import android.util.Log;

/**
 * Notes that the located city's alert list was shown.
 */
public final class AlertShowListener implements DialogInterface.OnShowListener {
    @Override
    public void onShow(DialogInterface dialog) {
        Log.d("LocatedAlerts", "alert list shown");
    }
}
