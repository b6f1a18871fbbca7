/*
 * Shows per-city weather update status messages, keeping one shared state for the whole app in
 * static fields. The listener records each update result for a city in statusMap and calls
 * showUpdateStatus, which turns the current city's status into a message for messageNotifier. Each
 * result also queues a ClearStatusTask on the handler 1.5 s later, which removes the finished
 * status so the message is cleared. Location errors go through showFailureMessage, and a nonzero
 * stored code takes priority over the normal status text for a location city.
 */
package app.weather.refresh;

import com.fenvaro.weather.R;
import android.os.Handler;

import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;

import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.ui.pager.ActivityWeatherMain;

import java.util.HashMap;

import hosts.ActivityHolder;
import refresh.MessageNotifier;

public final class WeatherNotifier {
    public static ActivityHolder activityHolder = null;
    /**
     * showUpdateStatus does nothing while this is null.
     */
    public static MessageNotifier messageNotifier = null;
    /**
     * Only results for this city reach the screen; WeatherPagerItem.loadWeatherData sets it
     * whenever a page loads.
     */
    public static int currentCityId = 0;
    /**
     * The last code given to showFailureMessage; while it is nonzero it replaces the normal status
     * text for a location city.
     */
    public static int failureCode = 0;
    /**
     * Maps a boxed city id to its UpdateStatus; entries are created on demand and removed by
     * ClearStatusTask once they hold 2 or 3.
     */
    public static final HashMap statusMap = new HashMap();
    /**
     * Both callbacks touch the status only for requests with bit 8 set: they record the outcome,
     * show it and queue a ClearStatusTask 1.5 s later.
     */
    public static final WeatherDataSource.DataUpdateListener instance = new WeatherDataSource.DataUpdateListener() {
        @Override
        public final void onUpdateDataFailed(WeatherData weatherData, int type, boolean fromActivity) {
            if ((type & 8) == 0) {
                return;
            }

            UpdateStatus status = (UpdateStatus)statusMap.get(weatherData.cityInfo.id);
            if (status == null) {
                status = new UpdateStatus();
                statusMap.put(weatherData.cityInfo.id, status);
            }

            status.status = 3;
            WeatherNotifier.showUpdateStatus(weatherData);
            WeatherNotifier.handler.postDelayed(new WeatherNotifier.ClearStatusTask(weatherData), 1500L);
        }

        @Override
        public final void onUpdateDataSucceed(WeatherData weatherData, int type) {
            // Bit 64 is handled separately from bit 8: the AQI view changes only if the activity
            // is alive and still shows this city.
            if ((type & 64) != 0) {
                ActivityHolder holder = WeatherNotifier.activityHolder;
                if (holder != null) {
                    ActivityWeatherMain activity = (ActivityWeatherMain)holder.activity;
                    if (!activity.isDestroyed() && weatherData != null && activity.currentCityId == weatherData.cityInfo.id) {
                        activity.showAqiView(weatherData.getAqi());
                    }
                }
            }

            if ((type & 8) == 0) {
                return;
            }

            UpdateStatus status = (UpdateStatus)statusMap.get(weatherData.cityInfo.id);
            if (status == null) {
                status = new UpdateStatus();
                statusMap.put(weatherData.cityInfo.id, status);
            }

            status.status = 2;
            WeatherNotifier.showUpdateStatus(weatherData);
            WeatherNotifier.handler.postDelayed(new WeatherNotifier.ClearStatusTask(weatherData), 1500L);
        }
    };
    /**
     * Built during class initialisation, so it posts to the looper of the thread that first loads
     * this class.
     */
    public static final Handler handler = new Handler();

    public static void showUpdateStatus(WeatherData weatherData) {
        if (messageNotifier == null) {
            return;
        }

        int cityId = weatherData.cityInfo.id;
        // Example: city 7 is current and a result for city 9 arrives, so nothing is shown; city
        // 9's entry stays in the map until its ClearStatusTask runs.
        if (cityId == currentCityId) {
            if (weatherData.cityInfo.isLocation) {
                int failureCode = WeatherNotifier.failureCode;
                if (failureCode != 0) {
                    showFailureMessage(failureCode);
                    return;
                }
            }

            // With no entry or an unknown value the message stays null and is still passed on;
            // this is how the text is replaced after ClearStatusTask removes an entry.
            UpdateStatus status = (UpdateStatus)statusMap.get(cityId);
            String message = null;
            if (status != null) {
                int value = status.status;
                if (value != 1) {
                    if (value != 2) {
                        if (value == 3) {
                            message = ApplicationWeatherBase.getInstance().getString(R.string.weather_update_failed);
                        }
                    } else {
                        message = ApplicationWeatherBase.getInstance().getString(R.string.weather_update_succeeded);
                    }
                } else {
                    message = ApplicationWeatherBase.getInstance().getString(R.string.locating);
                }
            }

            messageNotifier.showMessage(message);
        }
    }

    /**
     * The code is stored before any check, so it affects showUpdateStatus even when nothing is
     * shown here. A message appears only when the first entry of the data list is a location city;
     * codes 1, 2 and 3 each pick a text, and any other code, 0 included, passes null.
     */
    public static void showFailureMessage(int errorCode) {
        failureCode = errorCode;

        try {
            if (WeatherDataSource.getWeatherDataList().isEmpty()) {
                return;
            }

            if (!((WeatherData)WeatherDataSource.getWeatherDataList().get(0)).cityInfo.isLocation) {
                return;
            }

            if (errorCode == 1) {
                messageNotifier.showMessage(ApplicationWeatherBase.getInstance().getString(R.string.location_failed_permission));
            } else if (errorCode == 2) {
                messageNotifier.showMessage(ApplicationWeatherBase.getInstance().getString(R.string.location_failed_service));
            } else if (errorCode == 3) {
                messageNotifier.showMessage(ApplicationWeatherBase.getInstance().getString(R.string.location_failed_timeout));
            } else {
                messageNotifier.showMessage(null);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // status: 1 while updating, 2 after success, 3 after failure
    public static final class UpdateStatus {
        public int status;
    }

    /**
     * Example: a failure for city 4 sets status 3; when this runs it removes the entry, and
     * showUpdateStatus then finds no entry and passes null. If a new update has reset the entry to
     * 1 in the meantime, the entry is kept.
     */
    public static final class ClearStatusTask implements Runnable {
        public final WeatherData weatherData;

        public ClearStatusTask(WeatherData weatherData) {
            this.weatherData = weatherData;
        }

        @Override
        public final void run() {
            WeatherData weatherData = this.weatherData;
            int cityId = weatherData.cityInfo.id;
            HashMap map = WeatherNotifier.statusMap;
            UpdateStatus status = (UpdateStatus)map.get(cityId);
            // With no entry, as after an up-to-date click, the status is only shown again.
            if (status == null) {
                WeatherNotifier.showUpdateStatus(weatherData);
                return;
            }

            int value = status.status;
            if (value == 2 || value == 3) {
                map.remove(Integer.valueOf(cityId));
                WeatherNotifier.showUpdateStatus(weatherData);
            }
        }
    }
}
