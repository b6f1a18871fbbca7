package app.gauge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;

/**
 * A gauge drawn as a 270° arc opening downwards: a faint track, and over it the value's part of the
 * arc shaded with the gauge's colours (getColors at getPositions of the full turn, starting at the
 * arc's start). The value part grows with the animation progress; an optional icon sits inside.
 */
public abstract class ArcGauge extends BaseGaugeView {
    public static final float START_ANGLE = 135f;
    public static final float SWEEP = 270f;

    /** Value as a part of the arc, 0..1. */
    public float targetRatio;
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Bitmap iconBitmap;
    public final Rect iconSrcRect = new Rect();
    public final RectF iconDstRect = new RectF();
    public final RectF arcRect = new RectF();
    public SweepGradient gradient;
    /** Colour of a value text drawn in the gauge. */
    public int valueColor;

    public ArcGauge(Context context) {
        super(context);
        trackPaint.set(strokePaint);
        trackPaint.setColor(Color.parseColor("#33FFFFFF"));
        int iconId = getDrawIconId();
        iconBitmap = iconId != 0 ? BitmapFactory.decodeResource(getResources(), iconId) : null;
        if (iconBitmap != null) {
            iconSrcRect.set(0, 0, iconBitmap.getWidth(), iconBitmap.getHeight());
        } else {
            iconSrcRect.set(0, 0, 1, 1);
        }
    }

    public int getDrawIconId() {
        return 0;
    }

    public abstract int[] getColors();

    public abstract float[] getPositions();

    /** Sets the value (part of the arc, clamped to 0..1) and redraws. */
    public void setProgressAngle(float ratio) {
        targetRatio = Math.max(0f, Math.min(1f, ratio));
        invalidate();
    }

    /** Colour of the shading at fraction of the value part (1 = at the value). */
    public int progressColor(float fraction) {
        int[] colors = getColors();
        float[] positions = getPositions();
        float p = targetRatio * fraction * (SWEEP / 360f);
        if (p <= positions[0]) return colors[0];
        for (int i = 1; i < positions.length; i++) {
            if (p <= positions[i]) {
                float t = (p - positions[i - 1]) / (positions[i] - positions[i - 1]);
                return blend(colors[i - 1], colors[i], t);
            }
        }
        return colors[colors.length - 1];
    }

    private static int blend(int from, int to, float t) {
        return Color.argb(
                Math.round(Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * t),
                Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * t),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * t),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t));
    }

    private void updateArcRect() {
        float inset = strokeWidth / 2f + tickLength / 2f;
        float size = Math.min(getWidth(), getHeight()) - inset * 2f;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        if (arcRect.width() != size || arcRect.left != left || arcRect.top != top) {
            arcRect.set(left, top, left + size, top + size);
            gradient = new SweepGradient(arcRect.centerX(), arcRect.centerY(), getColors(), getPositions());
            Matrix matrix = new Matrix();
            matrix.setRotate(START_ANGLE, arcRect.centerX(), arcRect.centerY());
            gradient.setLocalMatrix(matrix);
        }
    }

    public void drawTrack(Canvas canvas) {
        updateArcRect();
        canvas.drawArc(arcRect, START_ANGLE, SWEEP, false, trackPaint);
    }

    public void drawProgressArc(Canvas canvas) {
        updateArcRect();
        float sweep = SWEEP * targetRatio * progress;
        if (sweep > 0f) {
            strokePaint.setShader(gradient);
            canvas.drawArc(arcRect, START_ANGLE, sweep, false, strokePaint);
            strokePaint.setShader(null);
        }
        if (iconBitmap != null && !iconDstRect.isEmpty()) {
            canvas.drawBitmap(iconBitmap, iconSrcRect, iconDstRect, iconPaint);
        }
    }
}
