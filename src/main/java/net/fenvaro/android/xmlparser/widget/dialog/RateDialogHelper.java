package net.fenvaro.android.xmlparser.widget.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.fenvaro.weather.R;

import rating.AppRater;

/**
 * The dialog shown when leaving the main screen: rate the app in the store, or leave.
 */
public final class RateDialogHelper {
    public interface Listener {
        /** The user went to the store to rate. */
        void onRate();

        /** The user chose to leave. */
        void onExit();
    }

    private RateDialogHelper() {
    }

    public static void show(Activity activity, String packageName, Listener listener) {
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, (dialog, which) -> {
                    openStorePage(activity, packageName);
                    listener.onRate();
                })
                .setNegativeButton(R.string.rate_exit, (dialog, which) -> listener.onExit())
                .show();
    }

    /** Opens the app's store page and remembers that the user went to rate. */
    public static void openStorePage(Activity activity, String packageName) {
        String pkg = android.text.TextUtils.isEmpty(packageName) ? activity.getPackageName() : packageName;
        AppRater.prefs(activity).edit().putBoolean(AppRater.KEY_APP_RATE, true).apply();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
        }
    }
}
