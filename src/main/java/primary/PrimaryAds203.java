package primary;

import adunit.AdUnit;
import app.admodel.LoadedAd;

/**
 * Ad format 203 of the primary platform.
 */
public final class PrimaryAds203 extends LoadedAd {
    public PrimaryAds203() {
        super(203, AdUnit.TYPE_BANNER);
    }
}
