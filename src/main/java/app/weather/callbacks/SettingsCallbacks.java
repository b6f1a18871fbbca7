package app.weather.callbacks;

import android.os.Bundle;

import checks.Checks;
import checks.Dispatcher;

import com.fenvaro.weather.base.ui.activity.ActivityWeatherSettingsBase;
import com.fenvaro.weather.view.widget.view.NestedScrollLayout;

import fragments.BaseFragment;
import fragments.FragmentKeys;
import fragments.SettingsFragment;

import items.Item;

/**
 * One stateless object acts as scroll listener, fragment factory and dispatcher callback.
 */
public final class SettingsCallbacks implements
        NestedScrollLayout.ScrollListener, BaseFragment.Factory, Dispatcher.Callback {

    @Override
    public void onScrolled(int i) {
        ActivityWeatherSettingsBase.activityLaunchCount = i;
    }

    @Override
    public void invoke(Object obj) {
        ((Item) obj).getClass();
    }

    @Override
    public BaseFragment create(Bundle bundle) {
        // The stored type has to be 3
        Checks.require(bundle.getInt(FragmentKeys.KEY_TYPE, -1) == 3);

        // KEY_STATE is read only when KEY_OPTION is true, and both default to false when missing.
        boolean bool = bundle.getBoolean(SettingsFragment.KEY_OPTION, false);
        if (bool) {
            return new SettingsFragment(bundle.getBoolean(SettingsFragment.KEY_STATE, false));
        } else {
            return new SettingsFragment();
        }
    }
}
