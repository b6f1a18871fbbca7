package quaternary;

import adunit.AdUnit;
import app.admodel.LoadedAd;

/**
 * Ad format 400 of the quaternary platform.
 */
public final class QuaternaryAds400 extends LoadedAd {
    public QuaternaryAds400() {
        super(400, AdUnit.TYPE_APP_OPEN);
    }
}
