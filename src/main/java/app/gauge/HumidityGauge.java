/*
 * Humidity arc gauge that supplies its icon, colour stops and stop positions. It draws the track,
 * then the progress arc.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

public final class HumidityGauge extends ArcGauge {

    public HumidityGauge(Context context) {
        super(context);
    }

    @Override
    public int getDrawIconId() {
        return R.drawable.humid;
    }

    @Override
    public int[] getColors() {
        return new int[]{
                Color.parseColor("#FFE2FF71"),
                Color.parseColor("#FFE2FF71"),
                Color.parseColor("#FF78D6FF")};
    }

    @Override
    public float[] getPositions() {
        // Each position pairs with the colour at the same index. The first two colours match, so
        // the colour holds until 0.4 and then moves to the third colour by 0.8.
        return new float[]{0, .4f, .8f};
    }

    @Override
    public final void drawContent(Canvas canvas) {
        drawTrack(canvas);
        RectF dst = iconDstRect;
        if (dst.isEmpty()) {
            // w is half the width, so on a 200-pixel view the icon rect spans x 45 to 155 and y 40
            // to 150. It is fixed once set.
            int w = getWidth() / 2;
            float l = w * 0.45f;
            float t = w * 0.40f;
            float r = w * 1.55f;
            float b = w * 1.50f;
            dst.set(l, t, r, b);
        }
        drawProgressArc(canvas);
    }

}
