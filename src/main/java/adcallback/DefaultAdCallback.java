package adcallback;

import app.ads2.AdVisibilityListener;

/**
 * Ad callback for callers that do not follow the ad: reacts to nothing.
 */
public final class DefaultAdCallback implements AdVisibilityListener {
    public static final DefaultAdCallback INSTANCE = new DefaultAdCallback();

    private DefaultAdCallback() {
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onAdDismissed() {
    }
}
