package com.fenvaro.weather.base.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ads.UnitPreferences;

/**
 * Invisible station that app shortcuts, widget and notification taps open. With no saved city the
 * normal launch runs (launcher, then the first-run pages); otherwise the subclass brings the main
 * screen up and the station's intent is handed to the app's launch listeners.
 */
public abstract class ActivityIntentStationBase extends AppCompatActivity {
    public static final int stationCode = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!UnitPreferences.hasCity()) {
            Intent intent = new Intent(this, getLauncherClass());
            if (getIntent() != null) {
                intent.putExtras(getIntent());
            }
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
            return;
        }
        startMainActivity();
    }

    /** Brings the main screen up and hands this station's intent on. */
    public abstract void startMainActivity();

    public abstract Class<? extends Activity> getLauncherClass();

    public abstract Class<? extends Activity> getMainClass();

    public abstract Class<? extends Activity> getManageClass();
}
