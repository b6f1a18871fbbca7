/*
 * Runs as a text view placed as a clock anchor in widget layouts and records which layout resource
 * should style it. The resource comes from the layout's attributes, and
 * R.layout.widget_clock_anchor_default is used when the attribute is left out.
 */
package fenvaro.lib.weather.remote_view.ui.cos_view;

import com.fenvaro.weather.R;
import appcontext.AppContextHolder;
import core.WidgetStyleables;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenvaro.weather.base.ApplicationWeatherBase;

public class _RemoteClockAnchorView extends AppCompatTextView {
    /**
     * Holds R.layout.widget_clock_anchor_default when the attribute is missing, and 0 when the
     * view is built without an attribute set.
     */
    public int styleResId;

    public _RemoteClockAnchorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (attributeSet != null) {
            int[] anchorIds = {R.id.remote_clock_anchor_04, R.id.remote_clock_anchor_05, R.id.remote_clock_anchor_06, R.id.remote_clock_anchor_16, R.id.remote_clock_anchor_17, R.id.remote_clock_anchor_18, R.id.remote_clock_anchor_01, R.id.remote_clock_anchor_02,
                    R.id.remote_clock_anchor_03, R.id.remote_clock_anchor_07, R.id.remote_clock_anchor_08, R.id.remote_clock_anchor_09, R.id.remote_clock_anchor_10, R.id.remote_clock_anchor_11, R.id.remote_clock_anchor_12, R.id.remote_clock_anchor_13,
                    R.id.remote_clock_anchor_14, R.id.remote_clock_anchor_15};
            for (int index = 0; index < 18; index++) {
                int anchorId = anchorIds[index];
                if (getId() == anchorId) {
                    break;
                }
            }
            ApplicationWeatherBase applicationWeatherBase = AppContextHolder.application;
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, WidgetStyleables.remoteClockAnchorView);
            // Reads index 0 of the WidgetStyleables.remoteClockAnchorView array.
            this.styleResId = obtainStyledAttributes.getResourceId(0, R.layout.widget_clock_anchor_default);
            // The TypedArray goes back to the pool here, after its only read.
            obtainStyledAttributes.recycle();
        }
    }
}
