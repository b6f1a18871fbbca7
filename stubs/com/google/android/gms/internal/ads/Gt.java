/* Stand-in for an obfuscated internal class of the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not
 * served by any registry), under the name the app's code uses. Only the members the app calls; the SDK never has an ad, so
 * these do no ad work. */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/** An ad loader task; a holds the executor its steps run on. */
public class Gt {
    public final Executor a;

    public Gt(Executor a) {
        this.a = a;
    }
}
