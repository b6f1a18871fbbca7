package app.weather.adapters;

import android.util.Log;
import android.view.View;

import com.fenvaro.weather.view.widget.swipe.SwipeItemViewLayout;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/**
 * target is cast to CrashlyticsNativeComponentDeferredProxy in handle. An instance only works for
 * the callback matching its target's type; another throws ClassCastException.
 */
public final class RefreshCallback
        implements SwipeItemViewLayout.ScrollViewListener,
        Deferred.DeferredHandler<CrashlyticsNativeComponent> {
    public final Object target;

    public RefreshCallback(Object target) {
        this.target = target;
    }

    /** A city row scrolled: once it is closed again, its delete confirmation is hidden. */
    @Override
    public void onScrollChanged(int abs) {
        if (abs == 0 && this.target instanceof LocationAdapter.LocationHolder) {
            SwipeItemViewLayout layout = ((LocationAdapter.LocationHolder) this.target).swipeLayout;
            View confirm = layout.getConfirmDeleteView();
            if (confirm != null) {
                confirm.setVisibility(View.INVISIBLE);
            }
        }
    }

    /** Stores the Crashlytics native component once it becomes available. */
    @Override
    public void handle(Provider<CrashlyticsNativeComponent> provider) {
        CrashlyticsNativeComponentDeferredProxy proxy = (CrashlyticsNativeComponentDeferredProxy) this.target;
        if (Log.isLoggable(
                "FirebaseCrashlytics", 3)) {
            Log.d(
                    "FirebaseCrashlytics",
                    "Crashlytics native component now available.",
                    null);
        }
        CrashlyticsNativeComponent component =
                (CrashlyticsNativeComponent)
                        provider.get();
        proxy.availableNativeComponent.set(
                component);
    }
}
