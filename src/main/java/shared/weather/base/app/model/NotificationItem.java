package shared.weather.base.app.model;

/**
 * One notification style row: its style id (equal to its list position), its name and its preview
 * image.
 */
public class NotificationItem {
    public final int id;
    public final String name;
    public final int iconId;

    public NotificationItem(int id, String name, int iconId) {
        this.id = id;
        this.name = name;
        this.iconId = iconId;
    }
}
