/* Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not
 * served by any registry), under the name the app's code uses. Only the members the app calls; the SDK never has an ad, so
 * these do no ad work. */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Looper;

/** A service client; q() connects, which the stand-in never does. */
public final class Ta_2 {
    public Ta_2(Context context, Looper looper, ab_2 callbacks, bb_2 errorListener) {
    }

    public void q() {
    }
}
