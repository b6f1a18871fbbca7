/*
 * Rebuilds the smart-info screen each time the observed WeatherData changes, though the data
 * itself is never read: the change only triggers the rebuild. Each rebuild removes the block of
 * switches added last time, builds a new vertical block with one switch per entry of KEYS, and
 * appends it to the screen's root. Each switch starts from the stored value under its key and
 * writes every toggle straight back to PreferenceStore.
 */
package callback;

import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;

import com.fenvaro.weather.R;
import com.fenvaro.weather.ui.activity.ActivitySmartInfoSetting;

import ads.PreferenceStore;
import ads.UnitPreferences;
import fenvaro.lib.weather.weather_data.WeatherData;

/**
 * Fills the smart-info screen for the current city: one switch per smart reminder of the
 * notification (umbrella, coat, sunscreen), each stored under the app setting the settings screen
 * reads for its "bring" reminders.
 */
public final class SmartInfoLayerObserver implements Observer<WeatherData> {
    /**
     * KEYS and TITLES are paired by index: the loop runs over KEYS.length and reads TITLES[i], so
     * both arrays must keep the same length and order.
     */
    public static final String[] KEYS = {"setting_bring_umbrella", "setting_bring_coast", "setting_bring_sunscreen"};
    public static final int[] TITLES = {R.string.setting_notification_ready_umbrella,
            R.string.setting_notification_ready_coat, R.string.setting_notification_ready_sunscreen};

    public final ActivitySmartInfoSetting activity;
    /**
     * The block added on the last change, kept so that the next change can take it out before
     * adding a fresh one.
     */
    public LinearLayout rows;

    public SmartInfoLayerObserver(ActivitySmartInfoSetting activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(WeatherData weatherData) {
        LinearLayout root = activity.viewBinding.getRoot();
        // Without this removal each emission would stack another set of switches under the old
        // ones.
        if (rows != null) {
            root.removeView(rows);
        }
        rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        // 16 density-independent pixels in real pixels; at density 2.0 that is 32 px of side
        // padding and a 96 px minimum row height.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        rows.setPadding(padding, 0, padding, 0);
        for (int i = 0; i < KEYS.length; i++) {
            String key = KEYS[i];
            SwitchCompat row = new SwitchCompat(activity);
            row.setText(TITLES[i]);
            row.setTextColor(0xFFFFFFFF);
            row.setMinHeight(3 * padding);
            // A key that was never stored counts as switched on.
            row.setChecked(PreferenceStore.getBoolean(UnitPreferences.appContext, key, true));
            row.setOnCheckedChangeListener((button, checked) -> PreferenceStore.putBoolean(UnitPreferences.appContext, key, checked));
            rows.addView(row);
        }
        root.addView(rows);
    }
}
