package vip;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import vipstatus.VipStatusChecker;

/**
 * Ties a screen's VIP offer to its lifecycle: takes the config's show mode when the screen is
 * created and checks the subscription again each time the screen comes to the front.
 */
public final class VipLifecycleObserver implements LifecycleEventObserver {
    public final VipState state;

    public VipLifecycleObserver(VipState state) {
        this.state = state;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            state.autoShow = state.config != null && state.config.autoShow;
        } else if (event == Lifecycle.Event.ON_RESUME && owner instanceof Context) {
            VipStatusChecker checker = new VipStatusChecker((Context) owner);
            try {
                checker.checkVipStatus();
            } finally {
                checker.release();
            }
        }
    }
}
