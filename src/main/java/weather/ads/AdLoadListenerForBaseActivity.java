/*
 * Handles a secondary ad load. An arriving ad makes the container visible and triggers the
 * activity's secondary callback, and a ready app-open ad hides the container.
 */
package weather.ads;

import android.view.View;
import android.view.ViewGroup;

import app.admodel.LoadedAd;
import app.ads2.AppOpenAdListener;

import com.fenvaro.weather.base.ui.BaseActivity;

public final class AdLoadListenerForBaseActivity implements AppOpenAdListener<LoadedAd> {
    public final BaseActivity.SecondaryAdCallback activityCallback;
    public final ViewGroup container;

    public AdLoadListenerForBaseActivity(ViewGroup container, BaseActivity.SecondaryAdCallback activityCallback) {
        this.container = container;
        this.activityCallback = activityCallback;
    }

    @Override
    public void onResult(LoadedAd ad) {
            container.setVisibility(View.VISIBLE);
            activityCallback.onAdLoaded();
    }

    /**
     * An error leaves the container's visibility unchanged and does not call the callback.
     */
    @Override
    public void onError(String message) {
    }

    @Override
    public void onAppOpenReady() {
        container.setVisibility(View.GONE);
    }
}
