package tertiary;

import adunit.AdUnit;
import app.admodel.LoadedAd;

/**
 * Ad format 302 of the tertiary platform.
 */
public final class TertiaryAds302 extends LoadedAd {
    public TertiaryAds302() {
        super(302, AdUnit.TYPE_NATIVE);
    }
}
