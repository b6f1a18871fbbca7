/* Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not
 * served by any registry), under the name the app's code uses. Only the members the app calls; the SDK never has an ad, so
 * these do no ad work. */
package com.google.android.gms.internal.ads;

/** A fixed list of asset keys: M is its size. */
public final class Hy {
    public static final Hy Y = new Hy(new Object[0]);
    public final int M;
    private final Object[] items;

    private Hy(Object[] items) {
        this.items = items;
        this.M = items.length;
    }

    public Object get(int index) {
        return items[index];
    }
}
