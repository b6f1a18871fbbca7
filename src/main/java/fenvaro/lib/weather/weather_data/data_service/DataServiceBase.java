package fenvaro.lib.weather.weather_data.data_service;

/**
 * A source backed by a web service whose answers are kept as files (see {@link CacheDirs}).
 */
public abstract class DataServiceBase<T> extends DataSources.DataSource<T> {
    /** Id of the source in the composite source: 2 observation, 3 daily, 4 hourly. */
    public abstract int sourceId();
}
