package net.fenvaro.android.xmlparser.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fenvaro.weather.R;

import net.fenvaro.android.xmlparser.PrivacyActivity;

/**
 * Splash screen of the shared app library. Shows the app icon and name, asks for acceptance of the
 * privacy policy while {@link #isPrivacyPending()} says it is not accepted, asks for the
 * permissions of {@link #getLaunchPermissions()}, and after the timings set in
 * {@link #initLaunchTimings()} hands off through {@link #handOff()} to the screen of
 * {@link #getNextScreen()}.
 */
public abstract class AbstractLaunchActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;
    /** Default preferences key under which the privacy acceptance is stored. */
    public static final String KEY_PRIVACY_ACCEPTED = "privacy_accepted";
    /** Default preferences key counting how often the launch permissions were asked for. */
    public static final String KEY_PERMISSION_ASKED = "launch_permission_asked";
    public static final int REQUEST_PERMISSIONS = 4097;

    public static final int STATE_CREATED = 0;
    public static final int STATE_PRIVACY = 1;
    public static final int STATE_PERMISSION = 2;
    public static final int STATE_WAITING = 3;
    public static final int STATE_HANDED_OFF = 4;

    /** Where the last splash screen is: one of the STATE_ values. */
    public static int launchState = STATE_CREATED;

    /** Shortest time (ms) the splash stays up, counted from onCreate. */
    public long minShowTime = 1000L;
    /** Delay (ms) before the hand-off once privacy and permissions are settled. */
    public long handOffDelay = 300L;
    /** How many launches may ask for the permissions of getLaunchPermissions() while they are refused. */
    public int permissionAskLaunches = 1;

    /** Root of the splash screen. */
    public FrameLayout contentLayout;
    /** Set by subclasses that show their own splash view; a tap on it hands off at once. */
    public View launchView;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable handOffTask = this::proceed;
    private long createdAt;
    private boolean handedOff;
    private AlertDialog privacyDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createdAt = SystemClock.uptimeMillis();
        handedOff = false;
        launchState = STATE_CREATED;
        initLaunchTimings();
        contentLayout = createSplashView();
        setContentView(contentLayout);
        if (isPrivacyPending()) {
            showPrivacy();
        } else {
            requestLaunchPermissions();
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(handOffTask);
        if (privacyDialog != null) {
            privacyDialog.dismiss();
            privacyDialog = null;
        }
        super.onDestroy();
    }

    /** The screen the hand-off starts. */
    public Class getNextScreen() {
        return getTargetActivity();
    }

    /** The permissions asked for before the hand-off; none by default. */
    public String[] getLaunchPermissions() {
        return new String[0];
    }

    /** Sets the timings minShowTime, handOffDelay and permissionAskLaunches. */
    public void initLaunchTimings() {
    }

    /** The hand-off: starts the next screen and closes the splash. */
    public void handOff() {
        intentToActivity();
    }

    /** True while the user has not accepted the privacy policy. */
    public boolean isPrivacyPending() {
        return false;
    }

    public Class<? extends Activity> getTargetActivity() {
        return null;
    }

    /** True when the purchase page should be offered on the way to the next screen. */
    public boolean shouldShowPurchase() {
        return false;
    }

    public void intentToActivity() {
        Intent intent = new Intent(this, getNextScreen());
        intent.putExtras(getIntent());
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    /** Hands off now (also when the splash view is tapped); only the first call counts. */
    public void proceed() {
        if (handedOff || isFinishing()) {
            return;
        }
        handedOff = true;
        handler.removeCallbacks(handOffTask);
        launchState = STATE_HANDED_OFF;
        handOff();
    }

    public FrameLayout createSplashView() {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView icon = new ImageView(this);
        icon.setImageDrawable(getApplicationInfo().loadIcon(getPackageManager()));
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        column.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(this);
        name.setText(getApplicationInfo().loadLabel(getPackageManager()));
        name.setTextColor(Color.BLACK);
        name.setTextSize(20);
        name.setGravity(Gravity.CENTER);
        column.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    public void showPrivacy() {
        launchState = STATE_PRIVACY;
        privacyDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.launch_privacy_title)
                .setMessage(R.string.launch_privacy_message)
                .setCancelable(false)
                .setPositiveButton(R.string.launch_privacy_agree, (dialog, which) -> {
                    privacyDialog = null;
                    PreferenceManager.getDefaultSharedPreferences(this).edit()
                            .putBoolean(KEY_PRIVACY_ACCEPTED, true).apply();
                    requestLaunchPermissions();
                })
                .setNegativeButton(R.string.launch_privacy_disagree, (dialog, which) -> {
                    privacyDialog = null;
                    finish();
                })
                .setNeutralButton(R.string.launch_privacy_read, null)
                .create();
        privacyDialog.show();
        // Reading the policy keeps the dialog open.
        privacyDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(
                v -> startActivity(new Intent(this, PrivacyActivity.class)));
    }

    /**
     * Asks for the permissions of getLaunchPermissions() that are not granted yet, at most
     * permissionAskLaunches launches in a row;
     * otherwise goes on to the hand-off.
     */
    public void requestLaunchPermissions() {
        java.util.ArrayList<String> missing = new java.util.ArrayList<>();
        for (String permission : getLaunchPermissions()) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        int asked = prefs.getInt(KEY_PERMISSION_ASKED, 0);
        if (missing.isEmpty() || asked >= permissionAskLaunches) {
            scheduleHandOff();
            return;
        }
        prefs.edit().putInt(KEY_PERMISSION_ASKED, asked + 1).apply();
        launchState = STATE_PERMISSION;
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS) {
            // The app goes on either way; without location it asks for a city later.
            scheduleHandOff();
        }
    }

    public void scheduleHandOff() {
        launchState = STATE_WAITING;
        long shown = SystemClock.uptimeMillis() - createdAt;
        handler.removeCallbacks(handOffTask);
        handler.postDelayed(handOffTask, Math.max(minShowTime - shown, 0L) + handOffDelay);
    }
}
