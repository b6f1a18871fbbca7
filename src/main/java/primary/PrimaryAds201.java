package primary;

import adunit.AdUnit;
import app.admodel.LoadedAd;

/**
 * Ad format 201 of the primary platform.
 */
public final class PrimaryAds201 extends LoadedAd {
    public PrimaryAds201() {
        super(201, AdUnit.TYPE_BANNER);
    }
}
