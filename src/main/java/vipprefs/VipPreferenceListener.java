package vipprefs;

import android.content.SharedPreferences;

import net.fenvaro.android.xmlparser.application.AbstractApplication;

import vip.VipFlags;

/**
 * Passes a change of the stored VIP state on to {@link VipFlags}.
 */
public final class VipPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (VipPreferences.KEY_VIP_NOW.equals(key)) {
            VipFlags.update(AbstractApplication.getApplication(),
                    sharedPreferences.getBoolean(VipPreferences.KEY_VIP_NOW, false));
        }
    }
}
