package weatherkit.core.feature.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import ads.PreferenceStore;
import lib.weather.base.core.utils.SettingsUtils;
import weather.forecast.channel.R;

/**
 * The display options of the city list (its style button): whether each row shows the city's
 * local time, today's high and low, and the alert mark. Each change is stored at once and the
 * change listener is told, so the list can rebind.
 */
public class AddLocationDialog extends DialogFragment {

    public static final String TAG = "AddLocationDialog";

    private static final String[] KEYS = {"show_city_time", "show_daily_temperature", "alert_enabled"};

    private Runnable onChangeListener;

    public void setOnChangeListener(Runnable listener) {
        this.onChangeListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] items = {getString(R.string.manage_show_city_time),
                getString(R.string.manage_show_daily_temperature), getString(R.string.manage_show_alerts)};
        boolean[] checked = {SettingsUtils.isShowCityTime(), SettingsUtils.isShowDailyTemperature(),
                SettingsUtils.isAlertEnabled()};
        return new AlertDialog.Builder(requireContext())
                .setMultiChoiceItems(items, checked, (dialog, which, isChecked) -> {
                    PreferenceStore.putBoolean(requireContext(), KEYS[which], isChecked);
                    if (onChangeListener != null) {
                        onChangeListener.run();
                    }
                })
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
