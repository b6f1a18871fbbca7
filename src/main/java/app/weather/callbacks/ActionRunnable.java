/*
 * Runnable whose run branches on label: every label other than 0 casts target to
 * ActivitySearchLocation, requests focus on its search text view and asks the input method service
 * to show the soft keyboard for that view with flag 2, which is InputMethodManager.SHOW_FORCED.
 */
package app.weather.callbacks;

import android.view.inputmethod.InputMethodManager;

import com.fenvaro.weather.base.ui.activity.ActivityConstellationBase;
import com.fenvaro.weather.databinding.ActivitySearchBinding;
import com.fenvaro.weather.ui.activity.ActivitySearchLocation;

public final class ActionRunnable
implements Runnable{
    /**
     * label picks the branch in run, and target must be of the type that branch casts to, or run
     * throws ClassCastException.
     */
    public final int label;
    public final Object target;

    public ActionRunnable(int label, Object target) {
        this.label = label;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (label) {
            case 0:
                ActivityConstellationBase.ConstellationCallback callback = (ActivityConstellationBase.ConstellationCallback) this.target;
                String constellationType = ActivityConstellationBase.CURRENT_CONSTELLATION_TYPE;
                throw null;

            default:
                int IS_ADD_NEW_LOCATION = ActivitySearchLocation.IS_ADD_NEW_LOCATION;

                ((ActivitySearchBinding) (((ActivitySearchLocation) this.target).viewBinding)).viewSearchTv.requestFocus();
                ((InputMethodManager) ((ActivitySearchLocation) this.target).getSystemService("input_method")).showSoftInput(((ActivitySearchBinding) ((ActivitySearchLocation) this.target).viewBinding).viewSearchTv, 2);
                return;
        }
    }
}
