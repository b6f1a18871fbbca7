/*
 * Replays the view's animation when the view is clicked, but only once chart control points exist.
 */
package app.daylight;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;

import java.util.ArrayList;

public final class DaylightClickListener implements View.OnClickListener {
    public final DaylightView daylightView;

    public DaylightClickListener(DaylightView daylightView) {
        this.daylightView = daylightView;
    }

    @Override
    public final void onClick(View v) {
        final DaylightView daylightView = this.daylightView;

        final ArrayList<PointF> controlPoints = daylightView.controlPoints;
        // An empty list means no chart data has been set yet, so a click does nothing.
        if (controlPoints != null && controlPoints.size() > 0) {
            ValueAnimator animator = daylightView.animator;
            if (animator != null) {
                animator.start();
            }
        }
    }
}
