/*
 * UV index arc gauge that draws the track, a "UV" label, and the index number in the progress
 * colour.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public final class UvIndexGauge extends ArcGauge {
    public Paint valuePaint;
    public int uvValue;

    public UvIndexGauge(Context context) {
        super(context);
    }

    @Override
    public int[] getColors() {
        return new int[]{
                Color.parseColor("#FF06FE02"),
                Color.parseColor("#FFFDD336"),
                Color.parseColor("#FFF9691B"),
                Color.parseColor("#FFF50702"),
                Color.parseColor("#FF940502")
        };
    }

    @Override
    public float[] getPositions() {
        return new float[]{0, 0.25f, 0.4f, 0.55f, .8f};
    }

    public void setUvIndex(int newValue) {
        //取0~12
        float progress = newValue / 12f;
        setProgressAngle(progress);
        uvValue = Math.min(12, newValue);
    }

    @Override
    public final void drawContent(Canvas canvas) {
        drawTrack(canvas);
        // The label baseline sits tickLength above the bottom edge.
        canvas.drawText("UV", getWidth() / 2f, getHeight() - tickLength, textPaint);
        String value;
        if (valuePaint == null) {
            // A lazy copy of textPaint, so recolouring the number leaves the "UV" label's paint
            // unchanged.
            valuePaint = new Paint(textPaint);
        }
        Paint paint = valuePaint;
        if (uvValue < 0) {
            value = "--";
        } else {
            // The number scales with progress, so uvValue 8 at progress 0.5 shows 4. When "--" is
            // shown, the paint keeps its last colour.
            value = String.valueOf((int) (uvValue * progress));
            paint.setColor(progressColor(progress));
        }
        //文字绘制
        canvas.drawText(value, getWidth() / 2f, getHeight() / 2f + paint.descent(), paint);
    }
}
