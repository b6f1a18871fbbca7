/*
 * Builds the card's view each time it is created. Fixed rows are hidden, the title is set to
 * today, and the umbrella row is filled from the current city's first daily forecast when the
 * user's reminder setting is on. Nothing is kept in fields, so the card reflects the data at the
 * moment its view is created.
 */
package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fenvaro.weather.R;

import java.util.List;

import DataModels.DailyItem;
import ads.PreferenceStore;
import ads.UnitPreferences;
import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

/**
 * "Always ready" summary for today (from ActivityAlwaysReadyBase): with the bring-umbrella
 * reminder on, the umbrella row shows today's chance of rain for the current city. This version
 * keeps no sunscreen or coat reminders, so those rows stay hidden. A tap outside the card closes it.
 */
public final class AlwaysReadyDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_always_ready, container, false);
        root.findViewById(R.id.view_outside).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.view_ready_coast).setVisibility(View.GONE);
        root.findViewById(R.id.item_coast_value).setVisibility(View.GONE);
        root.findViewById(R.id.view_ready_sunscreen).setVisibility(View.GONE);
        root.findViewById(R.id.item_sunscreen_value).setVisibility(View.GONE);
        ((TextView) root.findViewById(R.id.view_ready_title)).setText(R.string.today);

        TextView umbrellaText = root.findViewById(R.id.item_umbrella_value);
        // Stays null when the current city has no weather data or an empty daily list, and that
        // hides the umbrella row below.
        DailyItem today = null;
        WeatherData data = WeatherDataSource.getWeatherData(UnitPreferences.getCurrentCityId());
        if (data != null) {
            List<DailyItem> days = data.getDailyList();
            if (days != null && !days.isEmpty()) {
                today = days.get(0);
            }
        }
        boolean umbrella = PreferenceStore.getBoolean(UnitPreferences.preferences, "setting_bring_umbrella", false);
        if (umbrella && today != null) {
            // The placeholder is cut out of the rain-chance text and the truncated percentage is
            // appended. A probability of 37.8 shows as the trimmed label, a space and 37%.
            umbrellaText.setText(getString(R.string.rain_chance).replace("{rain}", "").trim()
                    + " " + (int) today.precipProbability + "%");
            root.findViewById(R.id.view_ready_umbrella).setVisibility(View.VISIBLE);
        } else {
            // The value and its row are both hidden when the reminder is off or there is no
            // forecast for today.
            umbrellaText.setVisibility(View.GONE);
            root.findViewById(R.id.view_ready_umbrella).setVisibility(View.GONE);
        }
        return root;
    }
}
