package common.weather.data.core.style;

/**
 * The look of the cards of this version's detail pages: the background drawable of an item card.
 */
public class ItemStyle {
    private final int itemBackground;

    public ItemStyle(int itemBackground) {
        this.itemBackground = itemBackground;
    }

    /** The drawable resource of an item card's background. */
    public int getItemBackground() {
        return itemBackground;
    }
}
