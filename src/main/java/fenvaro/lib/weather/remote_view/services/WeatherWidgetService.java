/*
 * Runs a short-lived foreground service that carries out widget button actions. onCreate raises a
 * low-importance notification so the service can run in the foreground. Each onStartCommand reads
 * the action and widget id from the intent and either changes that widget's location or refreshes
 * its data through its WidgetController. Every start then re-arms a delayed stopSelf, so the
 * service shuts down ten seconds after the last command it received.
 */
package fenvaro.lib.weather.remote_view.services;

import com.fenvaro.weather.R;
import appcontext.AppContextHolder;
import core.WidgetRegistry;

import widgets.WidgetController;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.fenvaro.weather.base.ApplicationWeatherBase;

import java.util.HashSet;
import java.util.Set;

public class WeatherWidgetService extends Service {
    /**
     * Bound to the looper of the thread that builds the service, so the stop task runs on that
     * same thread.
     */
    public final Handler handler = new Handler(Looper.myLooper());
    public final StopSelfRunnable stopSelfTask = new StopSelfRunnable();

    private final class StopSelfRunnable implements Runnable {
        private StopSelfRunnable() {
        }

        @Override
        public final void run() {
            WeatherWidgetService.this.stopSelf();
        }
    }

    /**
     * Only acts on API 26 and above, where a notification channel must exist before the
     * notification is posted; on older versions the service never enters the foreground.
     */
    public final void showForegroundNotification(WeatherWidgetService weatherWidgetService) {
        NotificationManager notificationManager;
        if (Build.VERSION.SDK_INT >= 26 && (notificationManager = (NotificationManager) weatherWidgetService.getSystemService("notification")) != null) {
            NotificationChannel channel = new NotificationChannel("Widget Update Service", getApplication().getString(R.string.channel_widget_service), NotificationManager.IMPORTANCE_LOW);
            // Clearing the sound keeps the channel silent whenever the widget service starts.
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(weatherWidgetService, "Widget Update Service");
            builder.setShowWhen(false);
            builder.setSmallIcon(R.drawable.statusbar_widget_service);
            builder.setContentTitle(weatherWidgetService.getString(R.string.channel_widget_service));
            builder.setContentText(weatherWidgetService.getString(R.string.locating));
            Notification notification = builder.build();
            // ongoing and not clearable
            notification.flags = 0x22 | notification.flags;
            weatherWidgetService.startForeground(10003, notification);
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service only serves start commands.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Log.d("WeatherWidgetService", "onCreate()");
        // Any failure while starting in the foreground is printed instead of being thrown, so
        // service creation still finishes.
        try {
            showForegroundNotification(this);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            stopForeground(true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        Log.d("WeatherWidgetService", "onDestroy()");
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        String action;
        Log.d("WeatherWidgetService", "onStartCommand()");
        HashSet<WidgetRegistry.Listener> listeners = WidgetRegistry.listeners;
        Set<WidgetController> instances = WidgetController.instances;
        // A null intent or a missing action skips all widget work, but the stop timer below is
        // still re-armed.
        if (!(intent == null || (action = intent.getAction()) == null)) {
            // -1 is the default for a missing extra, so intents without a widget id are ignored.
            int appWidgetId = intent.getIntExtra("appWidgetId", -1);
            if (appWidgetId != -1) {
                WidgetController controller = WidgetController.find(appWidgetId);
                if (controller != null) {
                    if (action.equals("fenvaro.app.weather.remote_view.app_widgets.BaseWidget.ACTION_CHANGE_LOCATION")) {
                        int currentLocationId = WidgetController.getLocationId(appWidgetId);
                        // Asks the application callback for the location that follows the widget's
                        // current one; the callback must be an
                        // ApplicationWeatherBase.WidgetCallback.
                        int nextLocationId = ((ApplicationWeatherBase.WidgetCallback) AppContextHolder.callback).nextLocationId(currentLocationId);
                        // A different id is saved and the widget is redrawn. The same id opens the
                        // change-location activities instead.
                        if (nextLocationId != currentLocationId) {
                            WidgetController.setLocationId(appWidgetId, nextLocationId);
                            controller.refresh(appWidgetId, null);
                        } else {
                            Intent[] intents = ((ApplicationWeatherBase.WidgetCallback) AppContextHolder.callback).changeLocationIntents();
                            // Adds FLAG_ACTIVITY_NEW_TASK to the first intent, which Android
                            // requires when a Service context starts an activity; the array must
                            // hold at least one intent.
                            intents[0].addFlags(268435456);
                            AppContextHolder.application.startActivities(intents);
                            Log.d(WidgetController.TAG, "dispatchFunctionIntent: ACTION_CHANGE_LOCATION startActivities:");
                        }
                    } else if (action.equals("fenvaro.app.weather.remote_view.app_widgets.BaseWidget.ACTION_REFRESH_DATA")) {
                        controller.refresh(appWidgetId, null);
                    }
                }
            }
        }
        // Removing the pending stop before posting again restarts the ten-second countdown on each
        // command, so a steady stream of commands keeps the service alive.
        this.handler.removeCallbacks(this.stopSelfTask);
        this.handler.postDelayed(this.stopSelfTask, 10000);
        // 1 is START_STICKY, so the system may recreate the service after killing it.
        return 1;
    }
}
