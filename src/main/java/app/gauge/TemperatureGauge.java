/*
 * Temperature arc gauge that maps a reading onto progress and tints its icon with the progress
 * colour. It draws the track with the tinted icon centred.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;

public final class TemperatureGauge extends ArcGauge {

    public TemperatureGauge(Context context) {
        super(context);
    }

    @Override
    public int getDrawIconId() {
        return R.drawable.temp_e;
    }

    @Override
    public int[] getColors() {
        return new int[]{
                Color.parseColor("#50DFFF"),
                Color.parseColor("#50DFFF"),
                Color.parseColor("#FD5A36"),
                Color.parseColor("#FD5A36")
        };
    }

    @Override
    public float[] getPositions() {
        return new float[]{
                0f,
                0.32f,
                0.52f,
                0.8f
        };
    }

    public void setCurrentTemp(float temp) {
        // Maps -30 to 0 and 55 to 1, so 20 degrees gives 50 / 85, about 0.59. Readings outside
        // that range pass through unclamped.
        float progressRatio = (temp - -30) / 85f;
        setProgressAngle(progressRatio);
        // The tint is the colour at ratio 1. SRC_ATOP keeps the icon's shape while replacing its
        // colour.
        int targetColor = progressColor(1f);
        iconPaint.setColorFilter(new PorterDuffColorFilter(targetColor, PorterDuff.Mode.SRC_ATOP));
        restartAnimator();
    }

    @Override
    public final void drawContent(Canvas canvas) {
        drawTrack(canvas);
        // At width 200, w is 100 and the icon is a 70-pixel square from 65 to 135 on both axes. It
        // is computed only while the rect is empty.
        int w = getWidth() / 2;
        RectF dst = iconDstRect;
        if (dst.isEmpty()) {
            float l = w * 0.65f;
            float t = w * 0.65f;
            float r = w * 1.35f;
            float b = w * 1.35f;
            dst.set(l, t, r, b);
        }
        canvas.drawBitmap(iconBitmap, iconSrcRect, dst, iconPaint);
    }
}
