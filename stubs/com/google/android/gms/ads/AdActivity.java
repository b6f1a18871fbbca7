/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served by any registry). Only the members the app calls; it never has an ad. */
package com.google.android.gms.ads;

import android.app.Activity;

/** Declared in the manifest by the app's ads module; the stand-in never starts it. */
public final class AdActivity extends Activity {
}
