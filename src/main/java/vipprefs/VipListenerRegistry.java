package vipprefs;

import java.util.HashMap;

import viplisteners.VipStateListener;

/**
 * The app's VIP state listeners, each with the preference listener that feeds it. Holding the
 * preference listeners here keeps them reachable (SharedPreferences keeps them only weakly).
 */
public final class VipListenerRegistry {
    public static final HashMap<VipStateListener, VipPreferenceListener> listeners = new HashMap<>();

    private VipListenerRegistry() {
    }
}
