/*
 * Builds the city picker of a just-placed widget in code, with no layout file: a title, a notice
 * when no city is saved, then one button per city that WeatherDataSource lists. A tap runs choose,
 * which must store the pick before refreshing, because WidgetController.refresh finds the city
 * through cityOf, which reads that stored preference. Then it refreshes the widget through the
 * controller whose provider owns the id. Last, it hands the widget id back to the host activity
 * with RESULT_OK and finishes it.
 */
package widgetconfig;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fenvaro.weather.R;

import java.util.ArrayList;

import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;
import widgets.WidgetController;

/**
 * Picks the city of a newly placed widget (appWidgetId argument): one button per saved city. The
 * pick is stored, the widget filled and the configuration finished with RESULT_OK.
 */
public class WidgetConfigurationFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A missing "appWidgetId" argument gives -1. A fragment created with no arguments bundle
        // at all makes requireArguments throw.
        int appWidgetId = requireArguments().getInt("appWidgetId", -1);
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // Turns 16 dp into pixels; at density 2.0 that is 32 px on each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        list.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(requireContext());
        title.setText(R.string.select_city);
        title.setTextSize(18);
        list.addView(title);
        ArrayList<WeatherData> cities = WeatherDataSource.getWeatherDataList();
        // With no saved city the notice is the only entry under the title: the loop below adds no
        // button, so nothing here can finish the configuration.
        if (cities.isEmpty()) {
            TextView empty = new TextView(requireContext());
            empty.setText(R.string.co_no_cities);
            list.addView(empty);
        }
        for (WeatherData city : cities) {
            Button button = new Button(requireContext());
            // The label prefers cityInfo.name and falls back to cityInfo.cityName when name is
            // null.
            button.setText(city.cityInfo.name != null ? city.cityInfo.name : city.cityInfo.cityName);
            button.setOnClickListener(v -> choose(appWidgetId, city.cityInfo.id));
            list.addView(button);
        }
        return list;
    }

    public void choose(int appWidgetId, int locationId) {
        // When the stored id later names no saved city, cityOf falls back to the first saved city.
        WidgetController.setLocationId(appWidgetId, locationId);
        // find returns null when no registered provider lists this id; the widget is then not
        // filled, but the result below is still RESULT_OK.
        WidgetController controller = WidgetController.find(appWidgetId);
        if (controller != null) {
            controller.refresh(appWidgetId, null);
        }
        Activity activity = requireActivity();
        // AppWidgetManager's EXTRA_APPWIDGET_ID key is "appWidgetId", and a launcher keeps a
        // configured widget only on RESULT_OK with that id.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("appWidgetId", appWidgetId));
        activity.finish();
    }
}
