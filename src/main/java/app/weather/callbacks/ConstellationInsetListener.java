/*
 * Inset callback that sets the bottom padding of the constellation screen's root view to the
 * reported inset in pixels and sets the other three sides to zero. An inset of 0 removes the
 * bottom padding.
 */
package app.weather.callbacks;

import com.fenvaro.weather.base.ui.activity.ActivityConstellationBase;

import insets.InsetListener;

public final class ConstellationInsetListener implements InsetListener
{
    public final ActivityConstellationBase activity;

    public ConstellationInsetListener(ActivityConstellationBase activity)
    {
        this.activity = activity;
    }

    @Override
    public void onInsetChanged(int insetPx)
    {
        final String CURRENT_CONSTELLATION_TYPE = ActivityConstellationBase.CURRENT_CONSTELLATION_TYPE;
        activity.viewBinding.getRoot().setPadding(0, 0, 0, insetPx);
    }
}
