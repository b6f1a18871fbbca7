package promotion;

/**
 * An app of the same maker shown in the promotion list.
 */
public class AppInfo {
    public String packageName;
    public String name;
    public String iconUrl;
}
