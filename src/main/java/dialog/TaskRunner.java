package dialog;

import com.fenvaro.weather.R;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.fenvaro.weather.base.databinding.ActivityCitiesSearchBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityCitiesSearchBase;

import net.fenvaro.android.xmlparser.activity.AbstractLaunchActivity;

/**
 * Runs one of several deferred UI tasks; {@code kind} selects the task and {@code payload} is its target.
 */
public final class TaskRunner implements Runnable {
    /**
     * kind 0 is posted by LoadingDialog.showWithCallback; payload must match the cast used by the
     * chosen case, or run() throws ClassCastException.
     */
    public final int kind;
    public final Object payload;
    private final LoadingDialog owner = LoadingDialog.instance;

    public TaskRunner(int n, Object o) {
        kind = n;
        this.payload = o;
    }

    @Override
    public final void run() {
        Object o = payload;
        switch (kind) {
            // After the delay, the shared dialog becomes back-cancelable, dismissReady is set and
            // the callback is attached. If the dialog was dismissed meanwhile, instance is null or
            // a newer dialog, and nothing happens.
            case 0: {
                LoadingDialog ld = LoadingDialog.instance;
                if (ld != null && ld == owner) {
                    ld.setCanceledOnTouchOutside(false);
                    LoadingDialog.instance.setCancelable(true);
                    LoadingDialog.instance.dismissReady = true;
                    LoadingDialog.instance.backCallback = (LoadingDialog.BackCallback) o;
                }

                break;
            }
            // Focus has to move to the search field before showSoftInput, which acts on the
            // focused view.
            case 1: {
                int isAddNewLocation = ActivityCitiesSearchBase.IS_ADD_NEW_LOCATION;
                ActivityCitiesSearchBase activityCitiesSearchBase = (ActivityCitiesSearchBase) o;
                ((ActivityCitiesSearchBaseBinding) activityCitiesSearchBase.viewBinding).viewSearchTv.requestFocus();
                ((InputMethodManager) activityCitiesSearchBase.getSystemService("input_method")).showSoftInput(((ActivityCitiesSearchBaseBinding) activityCitiesSearchBase.viewBinding).viewSearchTv, 2);
                break;
            }
            // Kind 2 was a step of material's own time picker (a non-public timepicker class) that the
            // build merged into this class; material has no public call for it and nothing here posts kind 2.
            case 2: {
                break;
            }
            // Caps contentLayout's height at a dimension resource and never enlarges it. For
            // example, a 1200 px layout with a 900 px limit becomes 900 px.
            default: {
                int n = AbstractLaunchActivity.launchState;
                AbstractLaunchActivity abstractLaunchActivity = (AbstractLaunchActivity) o;
                int dimensionPixelSize = abstractLaunchActivity.getResources().getDimensionPixelSize(R.dimen.launch_content_max_height);
                if (abstractLaunchActivity.contentLayout.getHeight() > dimensionPixelSize) {
                    ViewGroup.LayoutParams layoutParams = abstractLaunchActivity.contentLayout.getLayoutParams();
                    layoutParams.height = dimensionPixelSize;
                    abstractLaunchActivity.contentLayout.setLayoutParams(layoutParams);
                }

                break;
            }
        }
    }
}
