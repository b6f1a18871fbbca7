/* Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not
 * served by any registry), under the name the app's code uses. Only the members the app calls; the SDK never has an ad, so
 * these do no ad work. */
package com.google.android.gms.internal.ads;

import android.content.Context;

/** Holds the client (a) and the lock (c) it is connected under. */
public final class cb_2 {
    public Ta_2 a;
    public final Object c = new Object();

    public cb_2(Context context) {
    }
}
