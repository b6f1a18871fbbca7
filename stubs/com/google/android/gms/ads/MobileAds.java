/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served by any registry). Only the members the app calls; it never has an ad. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.preload.PreloadCallback;
import com.google.android.gms.ads.preload.PreloadConfiguration;

import java.util.List;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }

    /** Nothing is ever preloaded: each configuration is reported exhausted on the main looper. */
    public static boolean startPreload(Context context, List<PreloadConfiguration> configurations, PreloadCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        for (PreloadConfiguration configuration : configurations) {
            main.post(() -> callback.onAdsExhausted(configuration));
        }
        return true;
    }
}
