package bundlehost;

import bundlestate.BundleListener;

/**
 * Passes the bundles it receives on to its listener.
 */
public class BundleHost {
    public BundleListener listener;
}
