package vipprefs;

import android.content.Context;
import android.content.SharedPreferences;

import net.fenvaro.android.xmlparser.application.AbstractApplication;

/**
 * The preferences where the billing side keeps the subscription (VIP) state.
 */
public final class VipPreferences {
    public static final String FILE = "vip_prefs";
    /** True while a VIP subscription is active; written by the status check. */
    public static final String KEY_VIP_NOW = "isVipNow";

    public static final VipPreferences instance = new VipPreferences(AbstractApplication.getApplication());

    public final SharedPreferences sharedPreferences;

    public VipPreferences(Context context) {
        this.sharedPreferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public boolean isVipNow() {
        return sharedPreferences.getBoolean(KEY_VIP_NOW, false);
    }

    public void setVipNow(boolean vip) {
        sharedPreferences.edit().putBoolean(KEY_VIP_NOW, vip).apply();
    }
}
