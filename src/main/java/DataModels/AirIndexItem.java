package DataModels;

/**
 * One weather element of an hour or a day (temperature, wind, humidity, UV, pressure...), keyed by
 * its type id. The value is kept as the text the API sent; screens parse it when they need a number.
 */
public class AirIndexItem {
    public int type;
    public String title;
    public String value;
    public String unit;
    public int iconRes;

    public AirIndexItem() {
    }

    public AirIndexItem(int type, String title, String value, String unit) {
        this.type = type;
        this.title = title;
        this.value = value;
        this.unit = unit;
    }
}
