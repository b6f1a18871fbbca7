package tertiary;

import adunit.AdUnit;
import app.admodel.LoadedAd;

/**
 * Ad format 300 of the tertiary platform.
 */
public final class TertiaryAds300 extends LoadedAd {
    public TertiaryAds300() {
        super(300, AdUnit.TYPE_NATIVE);
    }
}
