package tertiary;

import adunit.AdUnit;
import app.admodel.LoadedAd;

/**
 * Ad format 303 of the tertiary platform.
 */
public final class TertiaryAds303 extends LoadedAd {
    public TertiaryAds303() {
        super(303, AdUnit.TYPE_NATIVE);
    }
}
