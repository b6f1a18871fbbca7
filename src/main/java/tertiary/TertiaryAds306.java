package tertiary;

import adunit.AdUnit;
import app.admodel.LoadedAd;

/**
 * Ad format 306 of the tertiary platform.
 */
public final class TertiaryAds306 extends LoadedAd {
    public TertiaryAds306() {
        super(306, AdUnit.TYPE_NATIVE);
    }
}
