/*
 * Runs one of two deferred cleanup actions on a stored payload, chosen by kind. Kind 0 dismisses
 * an AqiMapHolder's legend dialog, and any other value closes an InputStream quietly. The payload
 * must match the kind, or the cast throws ClassCastException.
 */
package app.aqi;

import com.airbnb.lottie.utils.Utils;
import com.fenvaro.air.ui.AqiMapHolder;

import java.io.InputStream;

// Runnable that runs the action selected by `kind` on its `payload`.
public final class CleanupRunnable implements Runnable {

    public final int kind;
    public final Object payload;

    public CleanupRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: { // AqiMapHolder legend dialog dismiss
                AqiMapHolder h = (AqiMapHolder) payload;
                // The dialog may never have been created, so dismiss is only called when it
                // exists.
                if (h.legendDialog != null) {
                    h.legendDialog.dismiss();
                }
                break;
            }
            default: {
                Utils.closeQuietly((InputStream) payload);
                break;
            }
        }
    }
}
