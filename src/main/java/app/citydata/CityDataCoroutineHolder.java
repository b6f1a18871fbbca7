package app.citydata;

import fenvaro.lib.weather.weather_data.WeatherData;
import fenvaro.lib.weather.weather_data.WeatherDataSource;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Owner of one city's data fetch: a click launches CityDataFetchCoroutine in the holder's scope
 * (DispatchClickListener kind 1).
 */
public class CityDataCoroutineHolder {
    public final int cityId;

    public CityDataCoroutineHolder(int cityId) {
        this.cityId = cityId;
    }

    /** Fetches the holder's city again from the chosen source; an unknown city is skipped. */
    public static final class CityDataFetchCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public final CityDataCoroutineHolder holder;

        public CityDataFetchCoroutine(CityDataCoroutineHolder holder, Continuation<? super Unit> completion) {
            this.holder = holder;
        }

        @Override
        public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            WeatherData data = WeatherDataSource.getWeatherData(holder.cityId);
            if (data != null) {
                data.requestUpdate(WeatherData.FLAGS_ONE_ANSWER, true);
            }
            return Unit.INSTANCE;
        }
    }
}
