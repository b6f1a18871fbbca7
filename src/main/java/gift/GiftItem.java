package gift;

/**
 * A promoted app shown by the gift icon: its package and the address of its icon.
 */
public class GiftItem {
    public String packageName;
    public String iconUrl;
}
