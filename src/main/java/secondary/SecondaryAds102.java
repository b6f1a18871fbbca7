package secondary;

import adunit.AdUnit;
import app.admodel.LoadedAd;

/**
 * Ad format 102 of the secondary platform.
 */
public final class SecondaryAds102 extends LoadedAd {
    public SecondaryAds102() {
        super(102, AdUnit.TYPE_INTERSTITIAL);
    }
}
