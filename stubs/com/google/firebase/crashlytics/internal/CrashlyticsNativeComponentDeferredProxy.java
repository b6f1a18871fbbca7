/* Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served by any registry). Only the members the app calls. */
package com.google.firebase.crashlytics.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class CrashlyticsNativeComponentDeferredProxy {
    /** Set once the deferred native component becomes available. */
    public final AtomicReference<CrashlyticsNativeComponent> availableNativeComponent = new AtomicReference<>(null);
}
