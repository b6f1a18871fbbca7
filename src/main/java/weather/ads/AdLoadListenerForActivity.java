/*
 * Handles a primary ad load. When an ad arrives it makes the container visible and notifies the
 * activity callback, and it hides the container once an app-open ad is ready.
 */
package weather.ads;

import android.view.View;
import android.view.ViewGroup;

import app.admodel.LoadedAd;
import app.ads2.AppOpenAdListener;

import com.fenvaro.weather.base.ui.BaseActivity;

public final class AdLoadListenerForActivity implements AppOpenAdListener<LoadedAd> {
    public final BaseActivity.PrimaryAdCallback activityCallback;
    public final ViewGroup container;

    public AdLoadListenerForActivity(ViewGroup container, BaseActivity.PrimaryAdCallback activityCallback) {
        this.container = container;
        this.activityCallback = activityCallback;
    }

    @Override
    public void onResult(LoadedAd ad) {
            container.setVisibility(View.VISIBLE);
            activityCallback.onAdLoaded();
    }

    /**
     * An error changes neither the container's visibility nor the callback.
     */
    @Override
    public void onError(String message) {
    }

    @Override
    public void onAppOpenReady() {
        container.setVisibility(View.GONE);
    }
}
