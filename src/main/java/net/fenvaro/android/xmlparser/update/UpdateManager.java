/*
 * Asks Google Play's AppUpdateManager for update info; when an update is available and the
 * flexible type is allowed, startUpdate launches the flexible flow with REQUEST_UPDATE. Every
 * other outcome, including a failed query, ends in a short "latest version" toast. The instance
 * registers itself in AppRater.updateManager before the query. onActivityResult only logs a
 * REQUEST_UPDATE flow that did not end with RESULT_OK.
 */
package net.fenvaro.android.xmlparser.update;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;
import android.widget.Toast;

import com.fenvaro.weather.R;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import rating.AppRater;

/**
 * In-app update through Google Play: asks whether a newer version is out and, if so, starts the
 * flexible update flow; otherwise tells the user the app is up to date.
 */
public class UpdateManager {
    /**
     * Request code handed to the update flow; onActivityResult matches results against it.
     */
    public static final int REQUEST_UPDATE = 1101;
    private static final String TAG = "UpdateManager";

    public void checkInAppUpdate(Activity activity) {
        // Stored before the asynchronous query starts, so AppRater.updateManager already points at
        // this instance while the result is pending.
        AppRater.updateManager = this;
        AppUpdateManager manager = AppUpdateManagerFactory.create(activity);
        manager.getAppUpdateInfo()
                .addOnSuccessListener(info -> {
                    // Both tests must pass: an available update that disallows the flexible type
                    // also ends at the toast.
                    if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                            && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        startUpdate(manager, info, activity);
                    } else {
                        showUpToDate(activity);
                    }
                })
                .addOnFailureListener(e -> {
                    // A failed query is handled like "no update": logged, then the same toast.
                    Log.w(TAG, "checkInAppUpdate: " + e);
                    showUpToDate(activity);
                });
    }

    public void startUpdate(AppUpdateManager manager, AppUpdateInfo info, Activity activity) {
        try {
            // A SendIntentException from launching the flow is only logged, and no toast follows.
            manager.startUpdateFlowForResult(info, activity,
                    AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE), REQUEST_UPDATE);
        } catch (IntentSender.SendIntentException e) {
            Log.w(TAG, "startUpdate: " + e);
        }
    }

    private void showUpToDate(Activity activity) {
        // The listeners run later and asynchronously, so the activity may be finishing by then; no
        // toast is shown in that case.
        if (!activity.isFinishing()) {
            Toast.makeText(activity, R.string.update_latest_version, Toast.LENGTH_SHORT).show();
        }
    }

    /** Result of the update flow; a declined or failed update is only logged. */
    public void onActivityResult(Activity activity, int requestCode, int resultCode) {
        // RESULT_OK and any other request code pass silently.
        if (requestCode == REQUEST_UPDATE && resultCode != Activity.RESULT_OK) {
            Log.i(TAG, "update flow ended with result " + resultCode);
        }
    }
}
