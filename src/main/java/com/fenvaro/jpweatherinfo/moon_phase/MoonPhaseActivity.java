/*
 * Shows the moon phase for an instant. getActionIntent packs the time, zone ID and coordinates
 * into an intent. onCreate reads the time and zone back, computes the moon age, phase and lit
 * percentage with MoonPhaseCalculator, and writes the date, phase name, age and percentage into
 * the layout's text views. The date is formatted in the passed zone, while the phase values depend
 * on the instant alone.
 */
package com.fenvaro.jpweatherinfo.moon_phase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.fenvaro.weather.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.aqi.PanelClickListener;
import astronomy.MoonPhaseCalculator;

/**
 * Moon phase of one day at a place (started from the moon card, the daily moon button and the
 * tips): phase name, moon age in days and the lit fraction of the disc, over a star field.
 */
public class MoonPhaseActivity extends AppCompatActivity {

    public static final String KEY_TIME = "key_time";
    public static final String KEY_TIME_ZONE = "key_zone";
    public static final String KEY_LAT = "key_lat";
    public static final String KEY_LONGITUDE = "key_lon";

    /** Phase names in MoonPhaseCalculator's order (1 new moon ... 8 waning crescent). */
    public static final int[] PHASE_NAMES = {
            R.string.moon_phase_new, R.string.moon_phase_waxing_crescent, R.string.moon_phase_first_quarter,
            R.string.moon_phase_waxing_gibbous, R.string.moon_phase_full, R.string.moon_phase_waning_gibbous,
            R.string.moon_phase_last_quarter, R.string.moon_phase_waning_crescent
    };

    public long time;
    public TimeZone timeZone;
    public int phase;
    public double moonAge;
    /** Lit fraction of the disc in percent, 0 at new moon and 100 at full moon. */
    public int illumination;

    public static Intent getActionIntent(Context context, double latitude, double longitude, long time, TimeZone timeZone) {
        Intent intent = new Intent(context, MoonPhaseActivity.class);
        intent.putExtra(KEY_TIME, time);
        // The zone travels as its ID string. A null zone puts a null extra, which onCreate turns
        // into the device default.
        intent.putExtra(KEY_TIME_ZONE, timeZone == null ? null : timeZone.getID());
        intent.putExtra(KEY_LAT, latitude);
        intent.putExtra(KEY_LONGITUDE, longitude);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.hide();
        setContentView(R.layout.activity_moon_phase);
        findViewById(R.id.moon_phase_back).setOnClickListener(new PanelClickListener(1, this));

        // Without a time extra, the screen shows the moment it opens.
        time = getIntent().getLongExtra(KEY_TIME, System.currentTimeMillis());
        String zone = getIntent().getStringExtra(KEY_TIME_ZONE);
        // An ID that TimeZone does not know yields GMT rather than null.
        timeZone = zone != null ? TimeZone.getTimeZone(zone) : TimeZone.getDefault();

        MoonPhaseCalculator calculator = new MoonPhaseCalculator();
        moonAge = calculator.getMoonAge(time);
        phase = calculator.getMoonPhase(time);
        // The lit fraction follows the cosine of the moon's position in the synodic month: age 0
        // gives (1 - 1) / 2 = 0%, a quarter of the month gives (1 - 0) / 2 = 50%, and half the
        // month gives (1 + 1) / 2 = 100%.
        illumination = (int) Math.round((1 - Math.cos(2 * Math.PI * moonAge / MoonPhaseCalculator.SYNODIC_MONTH_DAYS)) / 2 * 100);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Without the zone, the date would use the device zone and could show the previous or next
        // day for a distant place.
        dateFormat.setTimeZone(timeZone);
        ((TextView) findViewById(R.id.moon_phase_date)).setText(dateFormat.format(new Date(time)));
        ((TextView) findViewById(R.id.moon_phase_name)).setText(PHASE_NAMES[phase - 1]);
        ((TextView) findViewById(R.id.moon_phase_age)).setText(
                getString(R.string.str_lunar_time) + ": " + String.format(Locale.getDefault(), "%.1f", moonAge));
        ((TextView) findViewById(R.id.moon_phase_illumination)).setText(
                getString(R.string.moon_illumination) + ": " + illumination + "%");
    }
}
