/*
 * Reads a day entity from the fragment arguments and builds a plain alert dialog from it: the date
 * as the title and a three-line message of the day and night descriptions, the max and min
 * temperatures, and the sunrise to sunset times.
 */
package lib.weather.app.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.text.DateFormat;
import java.util.Date;

import atreides.app.weather.base.entities.DailyWeatherEntity;
import lib.weather.base.core.utils.WeatherFormatter;

/**
 * Shows one day's forecast (the "daily_entity" argument): day and night weather, temperatures,
 * sunrise and sunset.
 */
public class DailyDetailDialog extends DialogFragment {

    public static final String TAG = "DailyDetailDialog";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A missing argument gives null, and then the title and the message are both empty strings
        // instead of the dialog failing.
        DailyWeatherEntity day = requireArguments().getParcelable("daily_entity");
        DateFormat dateFormat = DateFormat.getDateInstance();
        // Sun times use the device locale's short time style and the title uses its default date
        // style; Date reads every entity time as epoch milliseconds.
        DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
        String message = day == null ? "" : day.getDayDesc() + " / " + day.getNightDesc() + "\n"
                + WeatherFormatter.formatTemperature(day.getMaxTemperature()) + " / "
                + WeatherFormatter.formatTemperature(day.getMinTemperature()) + "\n"
                + "\u2600 " + timeFormat.format(new Date(day.getSunriseTime())) + " - "
                + timeFormat.format(new Date(day.getSunsetTime()));
        return new AlertDialog.Builder(requireContext())
                .setTitle(day == null ? "" : dateFormat.format(new Date(day.getDateTime())))
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
