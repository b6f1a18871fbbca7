package callback;

import android.content.SharedPreferences;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;

import com.fenvaro.weather.R;
import com.fenvaro.weather.ui.activity.ActivitySmartInfoSetting;

import app.notification.NotificationPrefs;
import fenvaro.lib.weather.weather_data.WeatherData;

/**
 * Fills the smart-info screen for the current city: one switch per smart reminder of the
 * notification (umbrella, coat, sunscreen), each stored in the notification preferences.
 */
public final class SmartInfoLayerObserver implements Observer<WeatherData> {
    public static final String[] KEYS = {"key_smart_umbrella", "key_smart_coat", "key_smart_sunscreen"};
    public static final int[] TITLES = {R.string.setting_notification_ready_umbrella,
            R.string.setting_notification_ready_coat, R.string.setting_notification_ready_sunscreen};

    public final ActivitySmartInfoSetting activity;
    public LinearLayout rows;

    public SmartInfoLayerObserver(ActivitySmartInfoSetting activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(WeatherData weatherData) {
        LinearLayout root = activity.viewBinding.getRoot();
        if (rows != null) {
            root.removeView(rows);
        }
        rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        rows.setPadding(padding, 0, padding, 0);
        SharedPreferences prefs = NotificationPrefs.getPreferences();
        for (int i = 0; i < KEYS.length; i++) {
            String key = KEYS[i];
            SwitchCompat row = new SwitchCompat(activity);
            row.setText(TITLES[i]);
            row.setTextColor(0xFFFFFFFF);
            row.setMinHeight(3 * padding);
            row.setChecked(prefs.getBoolean(key, true));
            row.setOnCheckedChangeListener((button, checked) -> prefs.edit().putBoolean(key, checked).apply());
            rows.addView(row);
        }
        root.addView(rows);
    }
}
