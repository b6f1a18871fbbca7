package primary;

import adunit.AdUnit;
import app.admodel.LoadedAd;

/**
 * Ad format 200 of the primary platform.
 */
public final class PrimaryAds200 extends LoadedAd {
    public PrimaryAds200() {
        super(200, AdUnit.TYPE_BANNER);
    }
}
