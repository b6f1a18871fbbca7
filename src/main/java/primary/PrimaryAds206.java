package primary;

import adunit.AdUnit;
import app.admodel.LoadedAd;

/**
 * Ad format 206 of the primary platform.
 */
public final class PrimaryAds206 extends LoadedAd {
    public PrimaryAds206() {
        super(206, AdUnit.TYPE_BANNER);
    }
}
