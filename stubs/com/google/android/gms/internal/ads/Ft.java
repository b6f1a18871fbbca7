/* Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not
 * served by any registry), under the name the app's code uses. Only the members the app calls; the SDK never has an ad, so
 * these do no ad work. */
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

/** Chains the next ad future after the previous step. */
public final class Ft implements AsyncFunction<Object, Object> {
    public final Gt a;
    public final PI b;
    public final ListenableFuture c;

    public Ft(Gt a, PI b, ListenableFuture c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public ListenableFuture<Object> apply(Object previous) {
        return c;
    }
}
