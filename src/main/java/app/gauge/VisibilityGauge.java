/*
 * Visibility arc gauge that turns a distance into progress and draws the track, then the progress
 * arc.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

public final class VisibilityGauge extends ArcGauge {

    public VisibilityGauge(Context context) {
        super(context);
    }

    @Override
    public int getDrawIconId() {
        return R.drawable.visibility_e;
    }

    @Override
    public int[] getColors() {
        return new int[]{
                Color.parseColor("#FF78FFDF"),
                Color.parseColor("#FF78FFDF"),
                Color.parseColor("#FFFF78FA")
        };
    }

    @Override
    public float[] getPositions() {
        return new float[]{0, .4f, .8f};
    }

    @Override
    public final void drawContent(Canvas canvas) {
        drawTrack(canvas);
        drawProgressArc(canvas);
    }

    public void setVisibilityData(double distance) {
        // Distances above 24 fill the arc. Otherwise progress is distance / 24, so 12 gives 0.5
        // and 24 gives exactly 1.
        if (distance > 24) {
            //太远了
            setProgressAngle(1f);
        } else {
            setProgressAngle((float) (distance / 24d));
        }
    }
}
