/*
 * Runnable whose run branches on type. Type 0 treats target as the hourly activity and payload as
 * a WeatherQuery: it finishes the activity when the query has no weather data, and otherwise hands
 * an HourlyDataLoader to the disk I/O executor. Every other type treats target as an AudioTrack
 * and payload as a ConditionVariable, flushing and releasing the track, opening the condition and
 * dropping one reference from AudioPlayerState.
 */
package app.weather.callbacks2;

import android.media.AudioTrack;

import concurrent.AppExecutors;

import com.fenvaro.weather.ui.activity.ActivityWeatherHourly;

import com.google.android.exoplayer2.util.ConditionVariable;

import player.AudioPlayerState;

import query.WeatherQuery;

public final class HourlyTaskRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object payload;

    /**
     * Argument order differs from field order: target comes first, then type, then payload.
     */
    public HourlyTaskRunnable(Object target, int type, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                String keyTime = ActivityWeatherHourly.KEY_TIME;
                WeatherQuery weatherQuery = (WeatherQuery) this.payload;
                ActivityWeatherHourly activityWeatherHourly = (ActivityWeatherHourly) this.target;
                activityWeatherHourly.getClass();
                fenvaro.lib.weather.weather_data.WeatherData weatherData = weatherQuery.getWeatherData();
                if (weatherData == null) {
                    activityWeatherHourly.finish();
                    return;
                } else {
                    AppExecutors.getInstance().diskIo.execute(new HourlyDataLoader(activityWeatherHourly, weatherQuery, weatherData));
                    return;
                }
            default:
                AudioTrack audioTrack = (AudioTrack) this.target;
                ConditionVariable audioResource = (ConditionVariable) this.payload;
                // finally opens audioResource and releases the reference count even if flush or release
                // throws.
                try {
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    audioResource.open();
                    // The decrement and check run under AudioPlayerState.LOCK so that concurrent
                    // releases count down one at a time. For example, with refCount 1 the count
                    // becomes 0, and the shared executor is shut down and set to null.
                    synchronized (AudioPlayerState.LOCK) {
                        int remaining = AudioPlayerState.refCount - 1;
                        AudioPlayerState.refCount = remaining;
                        if (remaining == 0) {
                            AudioPlayerState.executor.shutdown();
                            AudioPlayerState.executor = null;
                        }
                    }
                }
                return;
        }
    }
}
