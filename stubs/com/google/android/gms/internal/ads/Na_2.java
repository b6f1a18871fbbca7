/* Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not
 * served by any registry), under the name the app's code uses. Only the members the app calls; the SDK never has an ad, so
 * these do no ad work. */
package com.google.android.gms.internal.ads;

/** Ends a loader task. */
public final class Na_2 implements Runnable {
    public final int a;
    public final Gt b;

    public Na_2(int a, Gt b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
    }
}
