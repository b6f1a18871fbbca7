/*
 * Sets a container's visibility from the outcome of an ad load, visible when an ad arrives and
 * gone on error; AdController.loadAd uses it for banners.
 */
package weather.ads;

import android.view.View;
import android.view.ViewGroup;

import app.admodel.LoadedAd;
import app.ads2.AdSourceListener;

public final class AdLoadListenerForView implements AdSourceListener<LoadedAd> {
    public final ViewGroup container;

    public AdLoadListenerForView(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void onResult(LoadedAd ad) {
            container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(String message) {
        container.setVisibility(View.GONE);
    }
}
