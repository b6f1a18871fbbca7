package app.audio;

import com.fenvaro.weather.base.ApplicationWeatherBase;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

/**
 * Holds the application object. loadSound passes one to ProgressiveMediaSource.Factory for each new player.
 */
public final class AppContextHolder implements DataSource.Factory {
    public final ApplicationWeatherBase context;

    public AppContextHolder(ApplicationWeatherBase context) {
        this.context = context;
    }

    @Override
    public DataSource createDataSource() {
        return new DefaultDataSource.Factory(context).createDataSource();
    }
}
