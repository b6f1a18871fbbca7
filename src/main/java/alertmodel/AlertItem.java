package alertmodel;

/**
 * One row of a city's reminders: an official weather alert (type 100, id of the alert) or a
 * reminder of a registered category (type = the category id).
 */
public class AlertItem {
    public static final int TYPE_WEATHER_ALERT = 100;

    public String id;
    public String title;
    public String content;
    public int type;

    public AlertItem() {
    }

    public AlertItem(String id, String title, String content, int type) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.type = type;
    }
}
