package nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * A frame that holds one native ad; it stays hidden until an ad has loaded into it.
 */
public class BaseNativeAdView extends FrameLayout {
    public NativeAd nativeAd;
    public boolean adRequested;
    public boolean adLoaded;

    public BaseNativeAdView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setVisibility(GONE);
    }

    /** Shows the loaded ad. */
    public void onAdLoaded(NativeAd ad) {
        nativeAd = ad;
        adLoaded = true;
        setVisibility(VISIBLE);
    }

    /** Drops the ad so that a later attach may request a new one. */
    public void destroyAd() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        removeAllViews();
        adRequested = false;
        adLoaded = false;
        setVisibility(GONE);
    }
}
