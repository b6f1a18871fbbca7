/*
 * One click listener shared by several screens: type chooses the action, and view holds the object
 * that action works on.
 */
package weather.widget;

import android.animation.ValueAnimator;
import android.view.View;

import app.weather.detail.WeatherDetailFragment;

import com.fenvaro.weather.ui.activity.ActivityUvIndexInfo;
import com.fenvaro.weather.view.widget.view.WindDirectionView;

public final class ViewClickListener implements View.OnClickListener {
    public final int type;
    public final Object view;

    public ViewClickListener(int type, Object view) {
        this.type = type;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                // view must match type; a mismatch throws ClassCastException at this cast.
                WindDirectionView windDirectionWidget = (WindDirectionView) view;

                ValueAnimator animator = windDirectionWidget.animator;

                // The animator may be null, in which case the click does nothing.
                if (animator != null) {
                    animator.start();
                }
                break;
            case 1:
                WeatherDetailFragment fragment = (WeatherDetailFragment) view;
                // After a failed load, the click reloads into wbCard instead of forwarding the
                // click to wbLayout.
                if (!fragment.activity.isFailedWB) {
                    fragment.binding.wbLayout.callOnClick();
                } else {
                    fragment.reloadData(fragment.binding.wbCard);
                }
                break;
            default:
                ((ActivityUvIndexInfo) view).onBackPressed();
                break;
        }
    }
}
