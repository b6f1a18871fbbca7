package ads.sdk.core.api;

/**
 * Ad load events with empty defaults; callers override what they need.
 */
public class AdListenerAdapter {

    public void onAdLoaded() {
    }

    public void onAdFailed(String error) {
    }
}
