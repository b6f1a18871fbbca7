/* Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served by any registry). Only the members the app calls. */
package com.google.firebase.crashlytics.internal;

/** The native crash reporting component; the stand-in has none. */
public interface CrashlyticsNativeComponent {
}
