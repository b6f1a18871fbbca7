package d.d.f.b;

/** One row of a details grid: an icon, a title and the value text. */
public class DetailItem {
    public int iconId;
    public String title;
    public String content;

    public DetailItem(int iconId, String title, String content) {
        this.iconId = iconId;
        this.title = title;
        this.content = content;
    }
}
