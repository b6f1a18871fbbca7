/*
 * Shared click handler whose mode decides both the host's expected type and the action. The host
 * is held as Object and cast on each click, so a mismatched pair throws ClassCastException when
 * clicked, not at construction.
 */
package app.weather.callbacks;

import android.view.View;

import com.fenvaro.weather.base.databinding.ActivityAlwaysReadyBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityAlwaysReadyBase;

import java.lang.ref.WeakReference;

import androidx.fragment.app.Fragment;
import dialog.TrendDialog;

/**
 * Mode 0 flips the rain checkbox; setChecked fires any checked-change listener, as a tap would.
 * Other modes open the trend dialog over a fragment's activity.
 */
public final class AlwaysReadyRainToggleListener implements View.OnClickListener {
    public final int mode;
    public final Object host;

    public AlwaysReadyRainToggleListener(int mode, Object host) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        Object base = this.host;
        switch (this.mode) {
            case 0: {
                int i = ActivityAlwaysReadyBase.ALWAYS_READY;
                // Reading isChecked and writing its negation makes each click a single toggle; any
                // saving of the setting happens in a checked-change listener on the box, not here.
                ActivityAlwaysReadyBase fragmentActivity = (ActivityAlwaysReadyBase) base;
                ((ActivityAlwaysReadyBaseBinding) fragmentActivity.viewBinding).rainCheckBox.setChecked(!((ActivityAlwaysReadyBaseBinding) fragmentActivity.viewBinding).rainCheckBox.isChecked());
                break;
            }
            default: {
                Fragment fragment = (Fragment) base;
                fragment.getClass();
                // Only a weak reference to the activity is passed on, so the dialog helper does
                // not keep it alive; getActivity returns null when the fragment is detached, and
                // that null is what gets wrapped.
                TrendDialog.show(new WeakReference<>(fragment.getActivity()));
                break;
            }
        }
    }
}
