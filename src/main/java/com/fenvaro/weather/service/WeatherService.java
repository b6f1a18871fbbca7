/*
 * Runs as a foreground service that keeps an ongoing notification with id 17 for the current city
 * and also posts temperature-change, rain, severe-alert and daily-summary notices. initService
 * starts the foreground notification, registers cityChangeCallback with PageTracker and schedules
 * the temperature, rain and periodic checks through ServiceRestarter. onStartCommand sends alarm
 * intents, keyed by their alarmId extra, to the matching check. Each refresh looks up a
 * CityWeather by city id and registers this service as its listener. If getUpdateFlags returns
 * non-zero it requests an update, and updateDataSuccess or updateDataError later detach the
 * listener. The fields currentWeather and notificationManager are shared and reassigned by several
 * methods, so whichever method ran last decides which CityWeather the listener removals act on.
 */
package com.fenvaro.weather.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;

import atreides.app.weather.base.entities.CityEntity;
import atreides.app.weather.base.entities.DailyWeatherEntity;
import atreides.app.weather.base.entities.DailyWeatherHeadLineEntity;
import atreides.app.weather.base.entities.HourlyWeatherEntity;
import atreides.app.weather.base.entities.WeatherAlertEntity;

import androidx.core.app.NotificationCompat;

import c.a.a.a.d.CityWeather;

import com.fenvaro.app.base.service.WeatherBaseService;
import com.fenvaro.weather.ui.activity.ActivityIntentStation;
import com.fenvaro.weather.ui.pager.ActivityWeatherMain;

import common.DateFormats;
import lib.weather.base.core.utils.NetworkUtils;
import lib.weather.base.app.util.ServiceRestarter;
import lib.weather.base.core.utils.SettingsUtils;
import lib.weather.base.core.utils.WeatherFormatter;
import lib.weather.main.event.PageTracker;
import lib.weather.main.event.WeatherEventListener;
import lib.weather.main.widget.WidgetLayoutBuilderCompact;
import lib.weather.main.widget.WidgetLayoutBuilderDefault;
import lib.weather.main.widget.WidgetLayoutBuilderDetailed;
import lib.weather.main.widget.WidgetLayoutBuilderFull;
import lib.weather.main.feature.notify.RainAlertNotifier;
import lib.weather.main.feature.notify.SummaryNotifier;
import icons.WeatherIconMapper;

import tools.debug.log.util.DebugTracker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import weather.forecast.channel.R;

/**
 * Implements CityWeather.CityUpdateListener so that results of requestUpdate come back through
 * updateDataSuccess and updateDataError.
 */
public class WeatherService extends WeatherBaseService implements CityWeather.CityUpdateListener {


    /**
     * Holds the CityWeather fetched most recently by refreshCityNotification,
     * startAlertNotification or showDailySummaryNow. Each of them overwrites it, even with null.
     */
    public CityWeather currentWeather;
    public CityWeather pendingWeather;
    /**
     * Fetched lazily with getSystemService. createDefaultNotification uses it without a null check
     * and is reached only through startForegroundNotification, which sets it first.
     */
    public NotificationManager notificationManager;
    /**
     * -1 means no city has been picked yet. initCity fills it from settings, and
     * refreshCityNotification does nothing for -1.
     */
    public int cityId = -1;

    /**
     * PageTracker calls this callback after initService registers it, and updateDataSuccess calls
     * it directly. It rereads the current city id, then rebuilds or removes the ongoing
     * notification, and always ends by trying the daily summary.
     */
    public final WeatherEventListener cityChangeCallback = new WeatherEventListener(WeatherService.class.getName()) {
        @Override
        public void onChanged() {
            cityId = SettingsUtils.getCurrentCityId();
            if (SettingsUtils.isNotificationBarEnabled()) {
                refreshCityNotification(cityId);
            } else {
                stopCityNotification();
            }
            showDailySummaryNow();
        }
    };


    @Override
    public long getInitialDelay() {
        return 0;
    }

    @Override
    public long getUpdateInterval() {
        // The value is 1_200_000; read as milliseconds, that is 20 minutes.
        return 1200_000;
    }

    @Override
    public void initCity() {
        // Only the -1 sentinel triggers a settings lookup, so a city already stored is kept and
        // later city changes arrive through cityChangeCallback.
        if (cityId == -1) {
            cityId = SettingsUtils.getCurrentCityId();
        }
        // When the bar is disabled nothing is cancelled here, unlike in cityChangeCallback and
        // initService.
        if (SettingsUtils.isNotificationBarEnabled()) {
            refreshCityNotification(cityId);
        }
    }

    @Override
    public void initService() {
        // Going foreground comes before anything else. The second call after scheduling finds the
        // manager already set, so it cancels and reposts the placeholder with id 17.
        startForegroundNotification();
        PageTracker.register(cityChangeCallback);
        // Only the temperature alarm is rescheduled again in handleAlarmIntent. The rain check
        // reschedules itself inside checkRainNotification, and only after a notice is shown.
        ServiceRestarter.scheduleTemperatureCheck(this, WeatherService.class);
        ServiceRestarter.scheduleRainCheck(this, WeatherService.class);
        ServiceRestarter.schedulePeriodicCheck(this, WeatherService.class);
        startForegroundNotification();
        if (SettingsUtils.isNotificationBarEnabled()) {
            showCityNotification();
        } else {
            stopCityNotification();
        }
        // Runs whether or not the notification bar is enabled, because the summary has its own
        // setting.
        showDailySummaryNow();
    }

    @Override
    public void releaseService() {
        // Only the CityWeather held last is detached, because any earlier one was replaced in the
        // field.
        if (currentWeather != null) {
            currentWeather.removeListener(this);
        }
        // Stops PageTracker from calling cityChangeCallback on this service after release.
        PageTracker.unregister(cityChangeCallback);
    }

    public final void showCityNotification() {
        // The placeholder is posted before initCity, so notification 17 exists even if
        // refreshCityNotification returns early for lack of data.
        startForegroundNotification();
        initCity();
    }

    public final void handleAlarmIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // Only 256, 512 and 768 trigger work. Any other value, including the -1 default for a
        // missing extra, falls through silently.
        int alarmId = intent.getIntExtra("alarmId", -1);
        if (alarmId == 256) {//降雨
            startRainNotification();
        } else if (alarmId == 512) {//温度变化
            startTemperatureNotification();
            ServiceRestarter.scheduleTemperatureCheck(this, WeatherService.class);
        } else if (alarmId == 768) {//警告
            startAlertNotification();
        }
    }

    public final void startForegroundNotification() {
        // The first call only fetches the manager. Later calls cancel notification 17 first, so
        // the placeholder replaces any city notification shown there.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        } else {
            notificationManager.cancel(17);
        }
        // createDefaultNotification has already posted id 17 itself, and startForeground reuses
        // that same id.
        startForeground(17, createDefaultNotification());
    }

    public final void checkRainNotification(CityWeather cityWeather) {
        // An empty rain setting disables the rain notice completely.
        if (TextUtils.isEmpty(SettingsUtils.getRainNotificationSetting())) {
            return;
        }

        if (cityWeather == null || cityWeather.getCity() == null) {
            return;
        }

        // Both the hourly and the daily lists must be non-empty before RainAlertNotifier runs.
        if (NetworkUtils.isEmpty(cityWeather.getHourlyWeathers())) {
            return;
        }
        if (NetworkUtils.isEmpty(cityWeather.getDailyWeathers())) {
            return;
        }
        RainAlertNotifier.show(this, cityWeather);
        // The rain check is rescheduled only on this path. Any early return above leaves it
        // unscheduled from here.
        ServiceRestarter.scheduleRainCheck(this, WeatherService.class);
    }

    public final void checkTemperatureChange(CityWeather cityWeather) {

        if (cityWeather == null || cityWeather.getCity() == null) {
            return;
        }

        if (NetworkUtils.isEmpty(cityWeather.getDailyWeathers())) {
            return;
        }
        DateFormats.getDefault().setTimeZone(cityWeather.getCity().getTimeZone());
        // With a change level of 2, the threshold is 6, so both daily swings must stay below 6 to
        // suppress the notice.
        int dailyTempChangeThreshold = SettingsUtils.getTemperatureChangeLevel() + 4;


        // With fewer than two days of data there is no today/tomorrow pair, so nothing happens.
        if (cityWeather.getDailyWeathers().size() >= 2) {
            DailyWeatherEntity todayWeather = (DailyWeatherEntity) cityWeather.getDailyWeathers().get(0);
            DailyWeatherEntity tomrWeather = (DailyWeatherEntity) cityWeather.getDailyWeathers().get(1);
            // windAngle becomes the absolute difference of the two daily maximums, truncated by
            // the int cast before the sign flip. For example, 30.7 and 24.2 give (int)6.5 = 6.
            // windNormal does the same for the minimums.
            int windAngle = (int) (todayWeather.getMaxTemp() - tomrWeather.getMaxTemp());
            if (windAngle < 0) {
                windAngle = 0 - windAngle;
            } //取绝对值

            int windNormal = (int) (todayWeather.getMinTemp() - tomrWeather.getMinTemp());
            if (windNormal < 0) {
                windNormal = 0 - windNormal;
            } //取绝对值

            // Either swing reaching the threshold is enough. With a threshold of 6, a maximum
            // swing of exactly 6 already shows the notice.
            if (windAngle >= dailyTempChangeThreshold || windNormal >= dailyTempChangeThreshold) {
                showTemperatureChangeNotification(cityWeather.getCity(), todayWeather, tomrWeather);
            }
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a fresh LocalBinder, which declares no members.
        return new LocalBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Alarm handling runs before the base class sees the intent. A null intent is ignored by
        // handleAlarmIntent.
        handleAlarmIntent(intent);
        String concat = "onStartCommand: onServiceStartCommand = " + DebugTracker.describeIntent(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    public final void checkHourlyAlerts(CityWeather cityWeather) {
        if (cityWeather == null || cityWeather.getCity() == null) {
            return;
        }
        // The clock is read in the city's own time zone, so the top-of-hour test below follows
        // local time there.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(cityWeather.getCity().getTimeZone());
        calendar.setTimeInMillis(System.currentTimeMillis());

        int minute = calendar.get(Calendar.MINUTE);
        // Proceeds only when the minute is exactly 0. For example, a call at 14:00 continues and
        // one at 14:01 returns.
        if (minute != 0) {
            return;
        }
        // Mode 2 shows the summary and mode 1 shows the severe alert. Mode 0 never reaches here
        // from startAlertNotification, and any other mode does nothing.
        if (SettingsUtils.getAlertNotificationMode() == 2) {
            SummaryNotifier.show(this, cityWeather);
        } else if (SettingsUtils.getAlertNotificationMode() == 1) {
            showSevereAlertNotification(cityWeather);
        }
    }


    public Notification createDefaultNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels "17" and "18" are created together here. Recreating an existing channel
            // later does not reset the importance the user set for it.
            NotificationChannel channel = new NotificationChannel(String.valueOf(17), "On-going Notification", NotificationManager.IMPORTANCE_LOW);
            NotificationChannel channel2 = new NotificationChannel(String.valueOf(18), "Severe Weather Alerts", NotificationManager.IMPORTANCE_DEFAULT);
            List<NotificationChannel> notificationChannels = new ArrayList<>();
            notificationChannels.add(channel);
            notificationChannels.add(channel2);
            notificationManager.createNotificationChannels(notificationChannels);
        }

        Intent i = new Intent(this, ActivityWeatherMain.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        Notification notification = new NotificationCompat.Builder(this, String.valueOf(17))
                .setShowWhen(false)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.add_location))
                .build();
        // NO_CLEAR and ONGOING keep the placeholder from being swiped away.
        notification.flags |= Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;
        // Request code 4112 keeps this PendingIntent apart from the ones built with codes 17, 0,
        // 26248 and alertId + 2000.
        notification.contentIntent = PendingIntent.getActivity(this, 4112, i,
                PendingIntent.FLAG_UPDATE_CURRENT);
        notificationManager.notify(17, notification);
        return notification;
    }

    public final void stopCityNotification() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        } else {
            // On the first call nothing is cancelled, but stopForeground(true) below still removes
            // the foreground notification.
            notificationManager.cancel(17);
        }
        stopForeground(true);
    }

    /**
     * 温度点的提示
     */
    public final void showTemperatureChangeNotification(CityEntity cityEntity, DailyWeatherEntity today, DailyWeatherEntity tomr) {
        // Both daily swings go through convertTemperature, and the one with the larger magnitude
        // wins, with a tie keeping the minimum swing. For example, maximums 20 and 14 give 6,
        // minimums 10 and 8 give 2, so 6 is used.
        int diff = WeatherFormatter.convertTemperature(today.getMaxTemp() - tomr.getMaxTemp());
        int diff2 = WeatherFormatter.convertTemperature(today.getMinTemp() - tomr.getMinTemp());
        if (Math.abs(diff) > Math.abs(diff2)) {
            diff2 = diff;
        }
        String cityName = cityEntity.getName();
        // A positive value means tomorrow is colder than today, which selects the heating
        // reminder.
        String title = cityName + ":" + getString(diff2 > 0 ? R.string.co_heating_remind : R.string.co_cooling_remind);
        // The signed value is appended as it is, so a warming of 4 reads as the warming text
        // followed by -4°.
        String content = getString(diff2 > 0 ? R.string.co_temperature_drop_range : R.string.co_warming_range) + diff2 + "\u00B0";
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(String.valueOf(18), "Severe Weather Alerts", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, String.valueOf(18))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setShowWhen(true)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setContentText(content);
        Notification notification = null;
        // The decorated style is used only above API 24 and not on devices whose manufacturer
        // string matches the one tested. Other devices get the plain build.
        if (Build.VERSION.SDK_INT > 24 && !Build.MANUFACTURER.toLowerCase().equals("xiaomi")) {
            notification = builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle()).build();
        } else {
            notification = builder.build();
        }
        Intent i = new Intent(this, ActivityIntentStation.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("notification_come", true);
        i.putExtra("click_for_main", true);
        i.putExtra("city_id", cityEntity.getId());
        // Request code 0 with FLAG_UPDATE_CURRENT means a newer temperature notice overwrites the
        // extras of this PendingIntent.
        notification.contentIntent = PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // The id is fixed at 18, so each temperature notice replaces the previous one.
        notificationManager.notify(18, notification);
    }

    /**
     * 开始降雨推送
     */
    public final void startRainNotification() {
        // The city comes from settings, not from the cityId field.
        CityWeather cityWeather = CityWeather.getByCityId(SettingsUtils.getCurrentCityId());
        checkRainNotification(cityWeather);
    }

    /**
     * 开始每日温度变化推送
     */
    public final void startTemperatureNotification() {
        CityWeather cityWeather = CityWeather.getByCityId(SettingsUtils.getCurrentCityId());
        checkTemperatureChange(cityWeather);
    }

    @Override
    public void updateDataError(int error) {
        // A failed update only detaches the listeners. Nothing is retried or shown here.
        if (currentWeather != null) {
            currentWeather.removeListener(this);
        }
        if (pendingWeather != null) {
            pendingWeather.removeListener(this);
        }
    }

    @Override
    public void updateDataSuccess(int type) {
        if (currentWeather != null) {
            currentWeather.removeListener(this);
        }
        if (pendingWeather != null) {
            pendingWeather.removeListener(this);
            DebugTracker.onCityUpdated(pendingWeather.getCity().getId());
        }
        // This rebuilds the ongoing notification. onChanged already calls showDailySummaryNow, so
        // the call below is the second one, and the last-text check keeps the same headline from
        // being posted twice.
        cityChangeCallback.onChanged();
        startAlertNotification();
        showDailySummaryNow();

    }

    /**
     * 通知栏2种形式
     * 开始警告推送服务
     */
    public final void startAlertNotification() {
        // Mode 0 turns alert handling off entirely, including the update request.
        if (SettingsUtils.getAlertNotificationMode() == 0) {
            return;
        }
        CityWeather cityWeather = CityWeather.getByCityId(SettingsUtils.getCurrentCityId());
        this.currentWeather = cityWeather;
        if (cityWeather == null) {
            return;
        }
        // The listener stays only while an update is pending. Non-zero flags for 64 trigger
        // requestUpdate, whose reply detaches it in the update callbacks, and zero means nothing
        // is requested, so it is detached at once.
        cityWeather.addListener(this);//更新
        int type = cityWeather.getUpdateFlags(64);
        if (type != 0) {
            cityWeather.requestUpdate(type);
        } else {
            cityWeather.removeListener(this);
        }
        // Runs on the data already held, without waiting for the requested update.
        checkHourlyAlerts(cityWeather);
    }

    public final void showSevereAlertNotification(CityWeather cityWeather) {
        List<WeatherAlertEntity> alertList = cityWeather.getAlerts();//灾难性消息
        if (alertList == null || alertList.isEmpty()) {
            return;
        }
        WeatherAlertEntity alertEntity = alertList.get(0);
        // Picks the first non-null alert that has not expired. For [expired A, live B] that is B.
        // If none qualifies, the first element stays and is rejected below for being null or
        // expired.
        for (WeatherAlertEntity item : alertList) {
            if (item != null && !item.isExpired()) {
                alertEntity = item;
                break;
            }
        }
        if (alertEntity == null || alertEntity.isExpired()) {
            return;
        }
        // The alert's city id is used both as the channel id and as the notification id, so each
        // city shows at most one alert notice at a time.
        int id = alertEntity.getCityId();

        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(String.valueOf(id), "Severe Weather Alerts", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }

        Intent i = new Intent(this, ActivityIntentStation.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("notification_come", true);
        i.putExtra("city_id", id);
        i.putExtra("click_for_alarm", true);
        // Removes the {Source} placeholder from the label and trims it, leaving text for the
        // colon-separated source line.
        String sourceString = getString(R.string.source).replace("{Source}", "").trim();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, String.valueOf(id))
                .setOngoing(false)
                .setSmallIcon(R.mipmap.ic_alarm)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(alertEntity.getLevel() + alertEntity.getTitle())
                .setContentText(sourceString + ":" + alertEntity.getSource())
                .setContentIntent(PendingIntent.getActivity(this, alertEntity.getAlertId() + 2000, i, PendingIntent.FLAG_UPDATE_CURRENT))
                .setAutoCancel(true);
        Notification notification = null;
        if (Build.VERSION.SDK_INT > 24 && !Build.MANUFACTURER.toLowerCase().equals("xiaomi")) {
            notification = builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle()).build();
        } else {
            notification = builder.build();
        }
        notificationManager.notify(id, notification);
    }

    public final void refreshCityNotification(int cityId) {
        if (cityId == -1) {
            return;
        }

        CityWeather weather = CityWeather.getByCityId(cityId);
        currentWeather = weather;
        if (currentWeather == null) {
            return;
        }

        currentWeather.addListener(this);//更新

        // This follows the same listen-while-pending pattern as startAlertNotification, but with
        // argument 76.
        int updateFlag = currentWeather.getUpdateFlags(76);


        if (updateFlag != 0) {
            currentWeather.requestUpdate(updateFlag);
        } else {
            currentWeather.removeListener(this);
        }
        // These early returns happen before any notification is posted, so notification 17 keeps
        // whatever it showed before.
        CityEntity cityEntity = currentWeather.getCity();
        if (cityEntity == null) {
            return;
        }
        if (NetworkUtils.isEmpty(currentWeather.getHourlyWeathers())) {
            return;
        }
        // Posts the placeholder first. startForeground at the end then swaps in the city
        // notification under the same id.
        startForegroundNotification();
        int widgetLayout = SettingsUtils.getNotificationStyle();
        RemoteViews collapsedView = null;
        RemoteViews expandedView = null;
        // Style 1 is default, 2 detailed and 3 full, and any other value falls back to compact.
        // Each style builds both a collapsed and an expanded view.
        switch (widgetLayout) {
            case 1:
                collapsedView = WidgetLayoutBuilderDefault.build(this, currentWeather, false);
                expandedView = WidgetLayoutBuilderDefault.build(this, currentWeather, true);
                break;
            case 2:
                collapsedView = WidgetLayoutBuilderDetailed.build(this, currentWeather, false);
                expandedView = WidgetLayoutBuilderDetailed.build(this, currentWeather, true);
                break;
            case 3:
                collapsedView = WidgetLayoutBuilderFull.build(this, currentWeather, false);
                expandedView = WidgetLayoutBuilderFull.build(this, currentWeather, true);
                break;
            default:
                collapsedView = WidgetLayoutBuilderCompact.build(this, currentWeather, false);
                expandedView = WidgetLayoutBuilderCompact.build(this, currentWeather, true);
                break;

        }
        Notification notification;
        // The first hourly entry supplies the icon, and for styles other than 2 and 3 also the
        // temperature and weather text.
        HourlyWeatherEntity hourlyWeatherEntity = (HourlyWeatherEntity) currentWeather.getHourlyWeathers().get(0);
        // Styles 2 and 3 rely only on the custom views plus subtext and maximum priority. The
        // other styles also set a plain title and text.
        if (widgetLayout == 2 || widgetLayout == 3) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, String.valueOf(17))
                    .setSmallIcon(WeatherIconMapper.getIconRes(hourlyWeatherEntity.getIconId()))
                    .setSubText(currentWeather.getCity().getName())
                    .setPriority(2)
                    .setCustomContentView(collapsedView)
                    .setShowWhen(false)
                    .setOngoing(true)
                    .setCustomBigContentView(expandedView);
            if (Build.VERSION.SDK_INT > 24 && !Build.MANUFACTURER.toLowerCase().equals("xiaomi")) {
                notification = builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle()).build();
            } else {
                notification = builder.build();
            }
        } else {
            String title = currentWeather.getCity().getName() + "  " + WeatherFormatter.formatTemperature(hourlyWeatherEntity.getTemperature());
            notification = new NotificationCompat.Builder(this, String.valueOf(17))
                    .setSmallIcon(WeatherIconMapper.getIconRes(hourlyWeatherEntity.getIconId()))
                    .setShowWhen(false)
                    .setColor(getResources().getColor(R.color.black))
                    .setContentTitle(title)
                    .setContentText(hourlyWeatherEntity.getWeatherText())
                    .setOngoing(true)
                    .setCustomContentView(collapsedView)
                    .setCustomBigContentView(expandedView)
                    .build();
        }
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        Intent i = new Intent(this, ActivityIntentStation.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The tap target uses the city id from settings, which can differ from the cityId
        // argument.
        i.putExtra("city_id", SettingsUtils.getCurrentCityId());
        i.putExtra("notification_come", true);
        // Request code 17 separates this tap intent from the other notices' PendingIntents.
        notification.contentIntent = PendingIntent.getActivity(this, 17, i, PendingIntent.FLAG_UPDATE_CURRENT);
        if (notificationManager != null) {
            notificationManager.notify(17, notification);
            startForeground(17, notification);
        }

    }

    /**
     * 发送每日简况信息的通知
     */
    public final void showDailySummaryNow() {
        // Overwrites currentWeather as a side effect, even when the lookup returns null.
        CityWeather cityWeather = CityWeather.getByCityId(SettingsUtils.getCurrentCityId());
        currentWeather = cityWeather;
        if (cityWeather == null) {
            return;
        }

        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // The manager is fetched before this settings check, so it is set even when summaries are
        // disabled.
        if (!SettingsUtils.isDailySummaryEnabled()) {
            return;
        }

        List<DailyWeatherHeadLineEntity> headlineList = cityWeather.getHeadLines();
        if (headlineList == null || headlineList.isEmpty()) {
            return;
        }

        DailyWeatherHeadLineEntity headline = headlineList.get(0);

        if (headline == null) {
            return;
        }

        // 同一条简况只推送一次
        if (SettingsUtils.getLastSummaryText().equals(headline.getText())) {
            return;
        }

        // The headline's city id names the channel, but the notice itself always uses id 19.
        int id = headline.getCityId();

        // The summary string serves as the title when the CityWeather has no city.
        String cityName = getString(R.string.co_summary);
        if (cityWeather.getCity() != null) {
            cityName = cityWeather.getCity().getName();
        }


        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(String.valueOf(id), "Severe Weather Forecast Summary", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }

        Intent i = new Intent(this, ActivityIntentStation.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("notification_come", true);
        i.putExtra("notification_summary_text", headline.getText());
        i.putExtra("city_id", id);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, String.valueOf(id))
                .setOngoing(false)
                .setSmallIcon(R.mipmap.ic_home_tips)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(cityName)
                .setContentText(headline.getText())
                .setPriority(2)
                .setDefaults(-1)
                .setContentIntent(PendingIntent.getActivity(this, 26248, i, PendingIntent.FLAG_UPDATE_CURRENT))
                .setAutoCancel(true);
        Notification notification = null;
        if (Build.VERSION.SDK_INT > 24 && !Build.MANUFACTURER.toLowerCase().equals("xiaomi")) {
            notification = builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle()).build();
        } else {
            notification = builder.build();
        }

        // The fixed id 19 means a new summary replaces the previous one.
        notificationManager.notify(19, notification);
        // The text is saved only after notify, so the headline is recorded only after it has been
        // posted.
        SettingsUtils.setLastSummaryText(headline.getText());
    }


    /**
     * Declares no members, so binding clients get a plain Binder with no access to service
     * methods.
     */
    public class LocalBinder extends Binder {

    }

}
