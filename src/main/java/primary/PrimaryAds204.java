package primary;

import adunit.AdUnit;
import app.admodel.LoadedAd;

/**
 * Ad format 204 of the primary platform.
 */
public final class PrimaryAds204 extends LoadedAd {
    public PrimaryAds204() {
        super(204, AdUnit.TYPE_BANNER);
    }
}
