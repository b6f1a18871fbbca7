/* Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not
 * served by any registry), under the name the app's code uses. Only the members the app calls; the SDK never has an ad, so
 * these do no ad work. */
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** Recovers a failed step: the subject gets the error and the chain goes on. */
public final class Et implements AsyncFunction<Throwable, Object> {
    public final int a;
    public final PI b;

    public Et(int a, PI b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public ListenableFuture<Object> apply(Throwable error) {
        b.e(error);
        return Futures.immediateFuture(null);
    }
}
