/*
 * Click handler for three activities, chosen by mode. Mode 0 opens the always-ready dialog over
 * the always-ready screen, 1 closes the daily weather screen, and any other value closes the
 * health detail screen. Each click casts the stored BaseActivity to the type its mode expects, so
 * the pairing set at construction must hold.
 */
package app.weather.callbacks;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityAlwaysReadyBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherDailyBase;
import com.fenvaro.weather.ui.activity.ActivityHealthDetail;

import dialogs.AlwaysReadyDialog;

public final class HealthDetailClickListener implements View.OnClickListener {

    public final int mode;
    public final BaseActivity host;

    public HealthDetailClickListener(BaseActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Mode 1 and the default both end in onBackPressed, which leaves the closing behaviour to
        // each activity.
        BaseActivity base = this.host;
        switch (this.mode) {
            case 0: {
                int i1 = com.fenvaro.weather.base.ui.activity.ActivityAlwaysReadyBase.ALWAYS_READY;
                ActivityAlwaysReadyBase fragmentActivity = (ActivityAlwaysReadyBase) base;
                fragmentActivity.getClass();
                DialogFragment dialogFragment = new AlwaysReadyDialog();
                FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
                fragmentManager.getClass();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The fade transition is set on the transaction before the dialog is shown with
                // it, so the dialog appears with a fade.
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                // A new dialog instance is created on each click, and show commits the given
                // transaction under the tag "p".
                dialogFragment.show(transaction, "p");
                break;
            }
            case 1: {
                int i2 = ActivityWeatherDailyBase.DEFAULT_CODE;
                ActivityWeatherDailyBase longBase = (ActivityWeatherDailyBase) base;
                longBase.onBackPressed();
                break;
            }
            default: {
                int i3 = ActivityHealthDetail.HEALTH_DETAIL_INDEX;
                ActivityHealthDetail aqiBase = (ActivityHealthDetail) base;
                aqiBase.onBackPressed();
                break;
            }
        }
    }
}
