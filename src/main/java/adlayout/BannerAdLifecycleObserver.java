/*
 * The owner adds this observer to a screen's lifecycle along with a container and the layout
 * listener placed on it. On ON_DESTROY it detaches that listener and then unregisters itself, so
 * the cleanup runs once. All other lifecycle events are ignored.
 */
package adlayout;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Removes a banner container's layout listener when its screen is destroyed.
 */
public final class BannerAdLifecycleObserver implements LifecycleEventObserver {
    public final ViewGroup container;
    public final View.OnLayoutChangeListener listener;

    public BannerAdLifecycleObserver(ViewGroup container, View.OnLayoutChangeListener listener) {
        this.container = container;
        this.listener = listener;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            container.removeOnLayoutChangeListener(listener);
            // Unregistering stops the lifecycle from keeping a reference to the container after
            // destroy.
            source.getLifecycle().removeObserver(this);
        }
    }
}
