package tertiary;

import adunit.AdUnit;
import app.admodel.LoadedAd;

/**
 * Ad format 305 of the tertiary platform.
 */
public final class TertiaryAds305 extends LoadedAd {
    public TertiaryAds305() {
        super(305, AdUnit.TYPE_NATIVE);
    }
}
