/*
 * Ad listener that discards both the loaded ad and any error message, for loads whose outcome
 * needs no handling.
 */
package weather.ads;

import app.admodel.LoadedAd;
import app.ads2.AdSourceListener;

public final class EmptyAdListener implements AdSourceListener<LoadedAd> {
    @Override
    public void onResult(LoadedAd ad) {
    }

    @Override
    public void onError(String message) {
    }
}
