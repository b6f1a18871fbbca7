package primary;

import adunit.AdUnit;
import app.admodel.LoadedAd;

/**
 * Ad format 205 of the primary platform.
 */
public final class PrimaryAds205 extends LoadedAd {
    public PrimaryAds205() {
        super(205, AdUnit.TYPE_BANNER);
    }
}
