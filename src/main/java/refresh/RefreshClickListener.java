/*
 * Stores its target untyped and casts it only for the kind it handles.
 */
package refresh;

import android.view.View;

import com.fenvaro.weather.base.ui.activity.ActivityTodayAstronomicalBase;

/**
 * Refresh button listener; kind 2 reloads the astronomy screen's data.
 */
public final class RefreshClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public RefreshClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Any other kind does nothing. With kind 2, a target that is not
        // ActivityTodayAstronomicalBase throws ClassCastException.
        if (kind == 2) {
            ((ActivityTodayAstronomicalBase) target).loadData();
        }
    }
}
