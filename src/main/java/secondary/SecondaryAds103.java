package secondary;

import adunit.AdUnit;
import app.admodel.LoadedAd;

/**
 * Ad format 103 of the secondary platform.
 */
public final class SecondaryAds103 extends LoadedAd {
    public SecondaryAds103() {
        super(103, AdUnit.TYPE_INTERSTITIAL);
    }
}
