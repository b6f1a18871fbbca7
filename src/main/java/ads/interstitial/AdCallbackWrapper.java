package ads.interstitial;

import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads2.AdVisibilityListener;

/** Passes a shown interstitial's showing and dismissal on to the listener (if any). */
public class AdCallbackWrapper extends FullScreenContentCallback {
    public final AdVisibilityListener listener;

    public AdCallbackWrapper(AdVisibilityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        if (listener != null) listener.onAdShown();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        if (listener != null) listener.onAdDismissed();
    }
}
