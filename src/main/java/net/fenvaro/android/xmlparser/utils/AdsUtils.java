/*
 * Attaches a BannerResizeListener to a container, built from a collapsible banner size and a
 * maximum height read from dimension resources, and removes it when the given lifecycle is
 * destroyed.
 */
package net.fenvaro.android.xmlparser.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import weather.forecast.channel.R;

public final class AdsUtils {
    public static void bindBannerResize(Lifecycle lifecycle, ViewGroup container) {
        // getDimensionPixelOffset turns the dimension into whole pixels by dropping the fraction.
        int maxBannerHeight = container.getResources()
                .getDimensionPixelOffset(R.dimen.promotion_ads_collapsible_banner_max_size);
        int bannerSize = container.getResources()
                .getDimensionPixelOffset(R.dimen.promotion_ads_collapsible_banner_size);
        View.OnLayoutChangeListener listener =
                new BannerResizeListener(maxBannerHeight, container, bannerSize);
        container.addOnLayoutChangeListener(listener);
        // Removing the listener on destroy stops the container from keeping it after the lifecycle
        // ends.
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                container.removeOnLayoutChangeListener(listener);
            }
        });
    }
}
