/* Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not
 * served by any registry), under the name the app's code uses. Only the members the app calls; the SDK never has an ad, so
 * these do no ad work. */
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.FutureCallback;

/** Runs once the whole chain completes. */
public final class Cj implements FutureCallback<Object> {
    public final Gt a;
    public final PI b;

    public Cj(Gt a, PI b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Throwable error) {
        b.e(error);
    }
}
