package app.tips;

/**
 * One entry of the header's horizontal tips strip: its type (0 = the comprehensive weather summary
 * the header adds first), title, text, and the tip source a tap hands on (listener).
 */
public class TipsItem {
    public int type;
    public String title;
    public String content;
    public BaseTip listener;

    public TipsItem() {
    }

    public TipsItem(int type, String title, String content) {
        this.type = type;
        this.title = title;
        this.content = content;
    }
}
