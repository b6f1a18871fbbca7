package secondary;

import adunit.AdUnit;
import app.admodel.LoadedAd;

/**
 * Ad format 100 of the secondary platform.
 */
public final class SecondaryAds100 extends LoadedAd {
    public SecondaryAds100() {
        super(100, AdUnit.TYPE_INTERSTITIAL);
    }
}
