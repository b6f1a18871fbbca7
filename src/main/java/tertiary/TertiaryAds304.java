package tertiary;

import adunit.AdUnit;
import app.admodel.LoadedAd;

/**
 * Ad format 304 of the tertiary platform.
 */
public final class TertiaryAds304 extends LoadedAd {
    public TertiaryAds304() {
        super(304, AdUnit.TYPE_NATIVE);
    }
}
