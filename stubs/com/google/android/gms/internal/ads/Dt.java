/* Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not
 * served by any registry), under the name the app's code uses. Only the members the app calls; the SDK never has an ad, so
 * these do no ad work. */
package com.google.android.gms.internal.ads;

/** Reports an empty result to the subject. */
public final class Dt implements Runnable {
    public final int a;
    public final PI b;

    public Dt(int a, PI b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
    }
}
