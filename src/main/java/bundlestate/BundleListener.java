package bundlestate;

import android.os.Bundle;

/**
 * Hears of a saved-state bundle handed on by its host.
 */
public interface BundleListener {
    void onBundle(Bundle bundle);
}
