/*
 * Adapts a held object to the w2.DataServiceBase contract: getAd returns it unchanged, and finish
 * calls its f method.
 */
package app.ads;

import com.google.android.gms.internal.ads.Fj;

public final class AdTaskWrapper extends w2.DataServiceBase {

    public final Fj ad;

    public AdTaskWrapper(Fj ad) {
        this.ad = ad;
    }

    @Override
    public final Object getAd() {
        return ad;
    }

    @Override
    public final void finish() {
        ad.f();
    }
}
