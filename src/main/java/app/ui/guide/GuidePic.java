package app.ui.guide;

/**
 * One page of the first-run guide: its picture, its title text (-1: no bottom card) and whether
 * the page has an ad slot.
 */
public class GuidePic {
    public final int picRes;
    public final int titleRes;
    public final boolean hasAd;

    public GuidePic(int picRes, int titleRes, boolean hasAd) {
        this.picRes = picRes;
        this.titleRes = titleRes;
        this.hasAd = hasAd;
    }
}
