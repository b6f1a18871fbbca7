package DataModels;

/**
 * One weather element of an hour or a day (temperature, wind, humidity, UV, pressure...), keyed by
 * its element id. The value is kept as the text the API sent; screens parse it when they need a number.
 */
public class AirIndexItem {
    /** Element id (CurrentWeather.TEMPERATURE, WIND_SPEED, ...): what screens look an item up by. */
    public int id;
    /** Unit kind that ads.UnitFormatter formats by (1 temperature, 2 distance, 3 speed, 4 length, 5 percent, ...). */
    public int type;
    public String title;
    public String value;
    public String unit;
    public int iconRes;

    public AirIndexItem() {
    }

    public AirIndexItem(int id, String title, String value, String unit) {
        this.id = id;
        this.type = kindOf(id);
        this.title = title;
        this.value = value;
        this.unit = unit;
    }

    /** The unit kind of an element id; 0 (no format) for ids that have none. */
    public static int kindOf(int id) {
        switch (id) {
            case CurrentWeather.TEMPERATURE: return 1;
            case CurrentWeather.VISIBILITY: return 2;
            case CurrentWeather.WIND_SPEED: return 3;
            case CurrentWeather.RAIN_AMOUNT: return 4;
            case CurrentWeather.HUMIDITY: return 5;
            case CurrentWeather.WIND_DIRECTION: return 6;
            case CurrentWeather.WIND_DESCRIPTION: return 7;
            case CurrentWeather.PRESSURE: return 8;
            case CurrentWeather.UV_INDEX: return 10;
            case CurrentWeather.WIND_DEGREE: return 11;
            default: return 0;
        }
    }
}
