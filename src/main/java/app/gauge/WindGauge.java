/*
 * Wind arc gauge that supplies its icon and four colour stops. It draws the track, then the
 * progress arc over it.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

public final class WindGauge extends ArcGauge {

    public WindGauge(Context context) {
        super(context);
    }

    @Override
    public int getDrawIconId() {
        return R.drawable.wind_e;
    }

    @Override
    public int[] getColors() {
        return new int[]{
                Color.parseColor("#FF36F1FD"),
                Color.parseColor("#FF1BCBF2"),
                Color.parseColor("#FF0386FF"),
                Color.parseColor("#FF0386FF")
        };
    }

    @Override
    public float[] getPositions() {
        // Positions pair with colours by index. The last two colours match, so the final colour
        // holds from 0.5 to 0.8.
        return new float[]{0f, 0.3f, 0.5f, 0.8f};
    }

    @Override
    public final void drawContent(Canvas canvas) {
        drawTrack(canvas);
        drawProgressArc(canvas);
    }
}
