/*
 * Reads the style resource id from its layout attributes into a ConstraintLayout, so code holding
 * this view can tell which style it was declared with.
 */
package fenvaro.lib.weather.remote_view.ui.cos_view;

import appcontext.AppContextHolder;
import core.WidgetStyleables;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.weather.base.ApplicationWeatherBase;

public class _NotificationRootView extends ConstraintLayout {
    public int styleResId;

    public _NotificationRootView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, WidgetStyleables.notificationRootView);
            // Index 0 of the WidgetStyleables.notificationRootView array, defaulting to 0 when
            // unset; with no attribute set at all, styleResId also stays 0.
            this.styleResId = obtainStyledAttributes.getResourceId(0, 0);
            // Recycling returns the TypedArray to the framework's pool; the array cannot be read
            // after this call.
            obtainStyledAttributes.recycle();
            ApplicationWeatherBase applicationWeatherBase = AppContextHolder.application;
        }
    }
}
