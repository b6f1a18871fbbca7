/*
 * Hosts one fragment, supplied by the subclass, in the flWidget container under a title bar with a
 * back button. initViews calls changeUi first. It then attaches the fragment under a fixed tag
 * unless one is already present, and mirrors the back arrow for right-to-left layouts. initData
 * makes the back button call finish.
 */
package com.fenvaro.weather.base.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenvaro.weather.base.R;
import com.fenvaro.weather.base.databinding.ActivityNotificationWidgetBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

public abstract class ActivityWidgetNotificationBase<T extends ActivityNotificationWidgetBaseBinding> extends BaseActivity<T> {

    public abstract Fragment createFragment();

    public abstract void changeUi();

    @Override
    public final void initViews() {

        changeUi();

        // createFragment runs on every initViews call, even when an existing tagged fragment is
        // kept and the new instance is never used.
        Fragment fragment = createFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment currentFragment = fragmentManager.findFragmentByTag("ActivityWidgetNotificat");
        // Only attach the fragment once, e.g. not again after a configuration change
        if (!fragment.isAdded() && currentFragment == null) {
            fragmentManager
                    .beginTransaction()
                    .replace(R.id.flWidget, fragment, "ActivityWidgetNotificat")
                    .commitAllowingStateLoss();
            // Running the pending transaction right away means the fragment is attached before
            // initViews returns.
            fragmentManager.executePendingTransactions();
        }

        if (rtl) {
            viewBinding.notificationWidgetTitleView.btnBack.setRotation(180);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public final void initData() {

        viewBinding.notificationWidgetTitleView.btnBack.setOnClickListener(v -> finish());
    }
}
