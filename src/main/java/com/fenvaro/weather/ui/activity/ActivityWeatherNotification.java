/*
 * Builds the notification settings screen: initViews sets up the toolbar and back button, swaps a
 * NotificationFragment into fl_list and ties the background to the weather icon live data. The
 * fragment builds its whole layout in code. The city that NotificationScheduler.notificationCity
 * returns decides both which radio button starts checked and what the preview shows. A tap goes
 * through choose, which stores the city id, calls NotificationScheduler.update and then rebuilds
 * the preview with showPreview.
 */
package com.fenvaro.weather.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fenvaro.weather.R;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.databinding.ActivityNotificationWidgetBinding;

import java.util.ArrayList;

import ads.PreferenceStore;
import ads.UnitPreferences;
import app.aqi.MixedClickListener;
import app.weather.callbacks2.NotificationBackgroundObserver;
import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;
import notification.NotificationScheduler;
import weather.anim.ThunderIconListener;

/**
 * Notification settings, opened from the settings' notification detail row: a preview of the
 * ongoing notification and the choice of its city. Hosts NotificationFragment in fl_list, in the
 * same layout as the widget gallery.
 */
public class ActivityWeatherNotification extends BaseActivity<ActivityNotificationWidgetBinding> {
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void initViews() {
        ((TextView) findViewById(R.id.toolbarTitle)).setText(R.string.weather_notify_push);
        findViewById(R.id.ivBack).setOnClickListener(new MixedClickListener(3, this));
        // commitAllowingStateLoss commits even after the activity's state was saved, where commit
        // would throw, at the cost that the change can be lost if that state is restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_list, new NotificationFragment(), null)
                .commitAllowingStateLoss();
        // The background follows the current weather while this screen is alive.
        ThunderIconListener.weatherIconLive.observe(this, new NotificationBackgroundObserver(this));
        // rtl comes from the base class; turning the back arrow half a turn makes it point the
        // other way in right-to-left layouts.
        if (rtl) {
            findViewById(R.id.ivBack).setRotation(180.0f);
        }
    }

    @Override
    public final void initData() {
    }

    /**
     * The notification preview and one radio button per saved city; picking a city stores it as
     * setting_notify_city_id and posts the notification again.
     */
    public static class NotificationFragment extends Fragment {
        /**
         * Assigned in onCreateView; showPreview and choose dereference it, so they may only run
         * once the view exists.
         */
        public FrameLayout preview;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // Sizes below are in dp turned into pixels, e.g. 16 dp at density 2.0 gives 32 px of
            // padding.
            float density = getResources().getDisplayMetrics().density;
            LinearLayout root = new LinearLayout(requireContext());
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding((int) (16 * density), (int) (8 * density), (int) (16 * density), (int) (16 * density));
            preview = new FrameLayout(requireContext());
            preview.setBackgroundColor(0xFFFFFFFF);
            root.addView(preview);
            TextView title = new TextView(requireContext());
            title.setText(R.string.notification_city);
            title.setTextColor(0xFFFFFFFF);
            title.setTextSize(16);
            title.setPadding(0, (int) (16 * density), 0, (int) (8 * density));
            root.addView(title);
            RadioGroup group = new RadioGroup(requireContext());
            // One button per saved city in list order; an empty list leaves only the title under
            // the preview.
            ArrayList<WeatherData> cities = WeatherDataSource.getWeatherDataList();
            WeatherData shown = NotificationScheduler.notificationCity();
            for (WeatherData city : cities) {
                RadioButton button = new RadioButton(requireContext());
                // RadioGroup keeps its single checked button by view id, so each button needs a
                // distinct id.
                button.setId(View.generateViewId());
                // Prefers name and falls back to cityName when name is null.
                button.setText(city.cityInfo.name != null ? city.cityInfo.name : city.cityInfo.cityName);
                button.setTextColor(0xFFFFFFFF);
                group.addView(button);
                // Cities are matched by cityInfo.id; with no notification city, no button starts
                // checked.
                if (shown != null && shown.cityInfo.id == city.cityInfo.id) {
                    // Checked after addView, so the group has already hooked the button and
                    // records it as its checked child.
                    button.setChecked(true);
                }
                // The lambda captures this iteration's city, so each button stores its own id.
                button.setOnClickListener(v -> choose(city));
            }
            root.addView(group);
            showPreview();
            return root;
        }

        public void choose(WeatherData city) {
            PreferenceStore.putInt(UnitPreferences.preferences, "setting_notify_city_id", city.cityInfo.id);
            NotificationScheduler.update(requireContext());
            showPreview();
        }

        public void showPreview() {
            // Cleared first so a new preview replaces the old one instead of stacking under it.
            preview.removeAllViews();
            WeatherData city = NotificationScheduler.notificationCity();
            // Without a notification city the preview stays empty.
            if (city == null) {
                return;
            }
            RemoteViews views = NotificationScheduler.buildRemoteViews(requireContext(), city, R.layout.notification_weather);
            // The application context's inflater makes plain views, as the status bar does (the
            // activity's AppCompat inflater would make views RemoteViews cannot set).
            preview.addView(views.apply(requireContext().getApplicationContext(), preview));
        }
    }
}
