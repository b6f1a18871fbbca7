package forecast;

/**
 * One forecast entry handed from a preload source to its cache.
 */
public class ForecastItem {
}
