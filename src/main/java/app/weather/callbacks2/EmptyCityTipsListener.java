/*
 * Maps the empty-city tips view's callbacks onto the location manager screen. A search shows a
 * locating loading dialog, and a load result dismisses it and leaves the screen on success. The
 * more and close actions replay clicks on existing binding views, so those views' own handlers
 * stay the single implementation.
 */
package app.weather.callbacks2;

import com.fenvaro.weather.R;
import android.content.Context;

import com.fenvaro.weather.databinding.ActivityManagerBinding;
import com.fenvaro.weather.ui.activity.ActivityManagerLocation17;
import com.fenvaro.weather.view.widget.empty_city.EmptyCityTipsView;

import dialog.LoadingDialog;

import java.lang.ref.WeakReference;

/**
 * Callback handler for empty-city tips view.
 * Bridges UI events from EmptyCityTipsView to host activity.
 */
public final class EmptyCityTipsListener implements EmptyCityTipsView.EmptyCityClickListener {
    public final ActivityManagerLocation17 activity;

    public EmptyCityTipsListener(ActivityManagerLocation17 activity) {
        this.activity = activity;
    }

    @Override
    public final void onLocationSearchClick() {
        Context context = activity;
        // The dialog helper gets only a weak reference to the activity, with 4000 ms as its
        // duration argument.
        LoadingDialog.showForDuration(new WeakReference<>(context), 4000L)
                .setMessage(context.getString(R.string.locating));
    }

    @Override
    public final void onHotCityMoreClick() {
        ((ActivityManagerBinding) activity.viewBinding).btnLocation.callOnClick();
    }

    @Override
    public final void onCityLoadResult(final boolean success) {
        // Dismissed on both outcomes, before any back navigation.
        LoadingDialog.dismissInstance();
        if (success) {
            activity.onBackPressed();
        }
    }

    @Override
    public final void onCityClose() {
        ((ActivityManagerBinding) activity.viewBinding).layoutViewSearch.callOnClick();
    }
}
