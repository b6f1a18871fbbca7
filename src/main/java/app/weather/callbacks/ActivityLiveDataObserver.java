/*
 * LiveData observer whose handling depends on kind. Kind 0 gets WeatherData for the earthquake
 * screen, kind 1 gets integer location states for the location manager screen, and every other
 * kind treats the value as a drawable resource id for the radar window background. On the kind 1
 * path the locate button animation starts and stops, and after a successful locate the observer
 * may show a toast and a dialog listing the first stored location's weather alerts. isLocating is
 * shared with the activity and is cleared on failure and after success, so the toast and dialog
 * appear only while the flag is set.
 */
package app.weather.callbacks;

import android.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.R;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherEarthquakeBase;
import com.fenvaro.weather.base.databinding.ActivityWeatherEarthQuakeBaseBinding;
import com.fenvaro.weather.ui.activity.ActivityManagerLocation17;
import com.fenvaro.weather.ui.activity.ActivityWeatherRadar;

import alerts.AlertCancelListener;
import alerts.AlertItemClickListener;
import alerts.AlertShowListener;
import app.aqi.DelayedTaskRunner;
import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;
import DataModels.AlertItem;
import DataModels.LocationInfo;
import resutil.ResourceStrings;
import tracking.EventTracker;
import density.DensityUtils;

import java.util.ArrayList;

public final class ActivityLiveDataObserver implements Observer
{
    public final int kind;
    public final BaseActivity activity;

    public ActivityLiveDataObserver(BaseActivity activity, int kind)
    {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o)
    {
        switch (kind)
        {
            case 0: {
                WeatherData it = (WeatherData) o;
                final int DEFAULT_INDEX = ActivityWeatherEarthquakeBase.DEFAULT_CODE;
                // The weather value is not handled here. It is wrapped in DelayedTaskRunner kind 1
                // and posted on the root view with a 500 ms delay, so it runs on the UI thread
                // half a second later.
                ActivityWeatherEarthquakeBase taskActivity = (ActivityWeatherEarthquakeBase) this.activity;
                ((ActivityWeatherEarthQuakeBaseBinding) taskActivity.viewBinding).activityRoot.postDelayed(new DelayedTaskRunner(taskActivity, it, 1), 500);
            }
            break;
            case 1: {
                Integer integer = (Integer) o;
                final String SHARED_VIEW_START = ActivityManagerLocation17.SHARED_VIEW_START;
                ActivityManagerLocation17 taskActivity = (ActivityManagerLocation17) this.activity;
                // Status 1 starts the locate animation, but only while the button is visible.
                // Codes 4, 3 and 0 are handled below, and any other value does nothing.
                if (integer == 1)
                {
                    if (taskActivity.viewBinding.btnLocation.getVisibility() == View.VISIBLE) {
                        taskActivity.viewBinding.btnLocation.startAnimation(taskActivity.locateAnimation);
                    }
                } else if (integer == 4) //失败
                {
                    // On failure the location-needed message is shown, the animation stops and
                    // isLocating is reset, so a later success state skips the update toast and the
                    // alert dialog.
                    Toast.makeText(taskActivity, taskActivity.getString(R.string.sorry_but_wed_like_to_get_your_location_which_is_necessary_information_to_find_your_weather_forecast), Toast.LENGTH_SHORT).show();
                    taskActivity.viewBinding.btnLocation.clearAnimation();
                    taskActivity.isLocating = false;
                } else if (integer == 3) //定位成功
                {

                    // Every success stops the animation. The toast and alert dialog below only run
                    // while isLocating is still true.
                    EventTracker.track();
                    taskActivity.viewBinding.btnLocation.clearAnimation();
                    if (taskActivity.isLocating) {
                        Toast.makeText(taskActivity, taskActivity.getString(R.string.current_location_weather_data_has_been_updated), Toast.LENGTH_SHORT).show();
                        ResourceStrings resourceStrings = new ResourceStrings();
                        // Only entry 0 of the stored WeatherData list is inspected. When isEmpty
                        // reports the list empty, no dialog is built, but isLocating is still
                        // cleared.
                        ArrayList<WeatherData> weatherDataArrayList = WeatherDataSource.getAll();
                        if (!DensityUtils.isEmpty(weatherDataArrayList)) {
                            WeatherData LOCATION =
                                    weatherDataArrayList.get(0);
                            LocationInfo locationInfo = LOCATION.locationInfo;
                            // A dialog is built only when hasAlerts is true and getAlerts() also
                            // returns a non-empty list.
                            if (locationInfo.hasAlerts) {
                                ArrayList<AlertItem> alerts = locationInfo.getAlerts();
                                if (!alerts.isEmpty()) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(taskActivity, R.style.AlertDialogStyle);
                                    String[] items = new String[alerts.size()];
                                    int index = 0;

                                    // Each label falls back from title to fallbackName and then to
                                    // the no_data string, so no slot in items is left null. items
                                    // follows the order of alerts.
                                    for (AlertItem alert : alerts) {
                                        String title = null;
                                        if (alert.title != null) {
                                            title = alert.title;
                                        } else if (alert.fallbackName != null) {
                                            title = alert.fallbackName;
                                        }
                                        if (title == null) {
                                            title = taskActivity.getString(R.string.no_data);
                                        }
                                        items[index++] = title;
                                    }

                                    builder.setTitle(R.string.app_name);
                                    // The click listener receives the same alerts list whose order
                                    // matches items.
                                    builder.setItems(items, new AlertItemClickListener(locationInfo, alerts, resourceStrings));

                                    AlertDialog dialog = builder.create();
                                    dialog.setOnShowListener(new AlertShowListener());
                                    dialog.setOnCancelListener(new AlertCancelListener());
                                    dialog.show();
                                    // The window is read after show(), and its size is only
                                    // changed when a window exists.
                                    Window window = dialog.getWindow();

                                    if (window != null) {
                                        // The height allows one 52dp row per alert plus one extra
                                        // row, capped at six rows. For example, 2 alerts give 3
                                        // rows, 4 alerts give 5, and 5 or more give 6. The width
                                        // is 80% of the screen, so a 1080 px wide display gives
                                        // 864 px.
                                        int singleItemHeight = (int) DensityUtils.dp(52.0f);
                                        int calculatedHeight;
                                        if (alerts.size() < 5) {
                                            calculatedHeight = singleItemHeight * (alerts.size() + 1);
                                        } else {
                                            calculatedHeight = singleItemHeight * 6;
                                        }
                                        window.setLayout((int) ((float) taskActivity.getResources().getDisplayMetrics().widthPixels * 0.8f), calculatedHeight);
                                    }
                                }
                            }
                        }

                        // isLocating is cleared after success whether or not a dialog was shown,
                        // so a repeated success state brings no second toast.
                        taskActivity.isLocating = false;
                    }
                } else if (integer == 0) //未定位
                {
                    // Status 0 only stops the animation and leaves isLocating as it is.
                    taskActivity.viewBinding.btnLocation.clearAnimation();
                }
            }
            break;
            default: {
                // The integer is passed straight to setBackgroundDrawableResource as a resource
                // id.
                Integer integer = (Integer) o;
                final boolean firstLoadDone = ActivityWeatherRadar.firstLoadDone;
                ((ActivityWeatherRadar) this.activity).getWindow().setBackgroundDrawableResource(integer);
            }
        }
    }
}
