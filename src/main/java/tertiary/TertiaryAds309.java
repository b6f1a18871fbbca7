package tertiary;

import adunit.AdUnit;
import app.admodel.LoadedAd;

/**
 * Ad format 309 of the tertiary platform.
 */
public final class TertiaryAds309 extends LoadedAd {
    public TertiaryAds309() {
        super(309, AdUnit.TYPE_NATIVE);
    }
}
