package vip;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import vipprefs.VipListenerRegistry;
import vipprefs.VipPreferences;
import viplisteners.VipStateListener;

/**
 * The current VIP (subscription) state of the app, for reading and observing.
 */
public final class VipFlags {
    public static VipPreferences vipPreferences;
    public static boolean isVip;
    public static final MutableLiveData<Boolean> vipLiveData = new MutableLiveData<>();

    private VipFlags() {
    }

    /** Takes a new VIP state: publishes it and tells the registered listeners. */
    public static void update(Context context, boolean vip) {
        isVip = vip;
        vipLiveData.postValue(vip);
        for (VipStateListener listener : VipListenerRegistry.listeners.keySet()) {
            listener.onVipChanged(context, vip);
        }
    }
}
