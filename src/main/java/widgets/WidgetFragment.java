package widgets;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fenvaro.weather.R;

import java.util.ArrayList;

import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;
import notification.NotificationScheduler;

/**
 * The widget gallery: a preview of each kind of home-screen widget, filled with the first saved
 * city's weather, and a button that asks the launcher to place it.
 */
public class WidgetFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        float density = getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding((int) (16 * density), (int) (16 * density), (int) (16 * density), (int) (16 * density));
        ArrayList<WeatherData> cities = WeatherDataSource.getWeatherDataList();
        for (WidgetController controller : WidgetController.instances) {
            RemoteViews views;
            if (cities.isEmpty()) {
                views = new RemoteViews(context.getPackageName(), controller.layoutId);
                views.setTextViewText(R.id.remote_city, getString(R.string.co_no_cities));
            } else {
                views = NotificationScheduler.buildRemoteViews(context, cities.get(0), controller.layoutId);
            }
            FrameLayout preview = new FrameLayout(context);
            // Applied with the application context: the activity's inflater (AppCompat) would make
            // AppCompat views, whose setters RemoteViews refuses, as a launcher never would.
            preview.addView(views.apply(context.getApplicationContext(), preview),
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (110 * density)));
            list.addView(preview);
            Button add = new Button(context);
            add.setText(R.string.widget_add_to_home);
            add.setOnClickListener(v -> pin(controller));
            list.addView(add);
        }
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(list);
        return scrollView;
    }

    /** Asks the launcher to place a widget of this kind; not every launcher can. */
    public void pin(WidgetController controller) {
        Context context = requireContext();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O && manager.isRequestPinAppWidgetSupported()) {
            manager.requestPinAppWidget(new ComponentName(context, controller.providerClass), null, null);
        } else {
            Toast.makeText(context, R.string.widget_pin_unsupported, Toast.LENGTH_LONG).show();
        }
    }
}
