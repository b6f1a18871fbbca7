/*
 * Runnable posted to a view that does one of two jobs, picked by mode. Mode 0 caps a city row's
 * name width so the name fits beside its icons. Any other mode shows the volcano layout of the
 * activity passed as target. The target's type must match the mode, since each branch casts it.
 */
package app.weather.adapters;

import android.view.View;
import com.fenvaro.weather.base.databinding.ActivityJmaVolcanoBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityJmaVolcanoBase;

public final class DelayedTask implements Runnable {
    public final int mode;
    public final Object target;

    public DelayedTask(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (mode) {
            case 0: {
                // Limit the city name so it does not overlap the icons beside it
                LocationAdapter.LocationHolder vh = (LocationAdapter.LocationHolder)target;
                // Visibility 0 is View.VISIBLE, so hidden icons take no space. Example: content
                // 300 px with both icons visible at 24 and 16 px gives 300 - 20 - 24 - 16 = 240
                // px.
                int maxWidth = vh.contentView.getWidth() - 20;
                if (vh.locationIconView.getVisibility() == 0) {
                    maxWidth -= vh.locationIconView.getWidth();
                }
                if (vh.indicatorView.getVisibility() == 0) {
                    maxWidth -= vh.indicatorView.getWidth();
                }
                vh.cityNameView.setMaxWidth(maxWidth);
                return;
            }
            default:
                int initFlag = ActivityJmaVolcanoBase.initFlag;
                ((ActivityJmaVolcanoBaseBinding)((ActivityJmaVolcanoBase)target).viewBinding).volcanoLayout.setVisibility(View.VISIBLE);
                return;
        }
    }
}
