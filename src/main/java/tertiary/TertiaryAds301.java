package tertiary;

import adunit.AdUnit;
import app.admodel.LoadedAd;

/**
 * Ad format 301 of the tertiary platform.
 */
public final class TertiaryAds301 extends LoadedAd {
    public TertiaryAds301() {
        super(301, AdUnit.TYPE_NATIVE);
    }
}
