package tertiary;

import adunit.AdUnit;
import app.admodel.LoadedAd;

/**
 * Ad format 308 of the tertiary platform.
 */
public final class TertiaryAds308 extends LoadedAd {
    public TertiaryAds308() {
        super(308, AdUnit.TYPE_NATIVE);
    }
}
