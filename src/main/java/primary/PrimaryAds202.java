package primary;

import adunit.AdUnit;
import app.admodel.LoadedAd;

/**
 * Ad format 202 of the primary platform.
 */
public final class PrimaryAds202 extends LoadedAd {
    public PrimaryAds202() {
        super(202, AdUnit.TYPE_BANNER);
    }
}
