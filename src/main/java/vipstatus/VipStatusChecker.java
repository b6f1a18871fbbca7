package vipstatus;

import android.content.Context;

import billing.PlayBilling;

import vipprefs.VipPreferences;

/**
 * Asks the store whether a VIP subscription is active and stores the answer in the VIP
 * preferences (whose listener passes a change on to the app).
 */
public final class VipStatusChecker {
    private Context context;

    public VipStatusChecker(Context context) {
        this.context = context.getApplicationContext();
    }

    public void checkVipStatus() {
        if (context == null) {
            return;
        }
        boolean active = PlayBilling.hasActivePurchase(context);
        VipPreferences preferences = vipPreferences();
        if (preferences.isVipNow() != active) {
            preferences.setVipNow(active);
        }
    }

    private VipPreferences vipPreferences() {
        return vip.VipFlags.vipPreferences != null ? vip.VipFlags.vipPreferences : VipPreferences.instance;
    }

    public void release() {
        context = null;
    }
}
