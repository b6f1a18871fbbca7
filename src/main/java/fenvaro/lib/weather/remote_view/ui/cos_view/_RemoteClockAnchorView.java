package fenvaro.lib.weather.remote_view.ui.cos_view;

import appcontext.AppContextHolder;
import core.WidgetStyleables;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenvaro.weather.base.ApplicationWeatherBase;

public class _RemoteClockAnchorView extends AppCompatTextView {
    public int styleResId;

    public _RemoteClockAnchorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Created without attributes, styleResId stays 0 instead of taking the default below.
        if (attributeSet != null) {
            int[] anchorIds = {2131364362, 2131364363, 2131364364, 2131364374, 2131364375, 2131364376, 2131364359, 2131364360,
                    2131364361, 2131364365, 2131364366, 2131364367, 2131364368, 2131364369, 2131364370, 2131364371,
                    2131364372, 2131364373};
            for (int index = 0; index < 18; index++) {
                int anchorId = anchorIds[index];
                if (getId() == anchorId) {
                    break;
                }
            }
            ApplicationWeatherBase applicationWeatherBase = AppContextHolder.application;
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, WidgetStyleables.remoteClockAnchorView);
            // A missing attribute gives a fixed default resource id, not 0 as in the notification
            // root view.
            this.styleResId = obtainStyledAttributes.getResourceId(0, 2131559022);
            obtainStyledAttributes.recycle();
        }
    }
}
