package viplisteners;

import android.content.Context;

import ads.PreferenceStore;
import ads.UnitPreferences;

import rating.AppRater;

/**
 * Keeps the app's ad-free flag in step with the VIP state: on while a subscription is active or
 * the ad-free version is bought.
 */
public final class VipStateListener {
    public void onVipChanged(Context context, boolean isVip) {
        UnitPreferences.putBoolean(PreferenceStore.shared, UnitPreferences.KEY_PRO,
                isVip || AppRater.isPurchased(context));
    }
}
