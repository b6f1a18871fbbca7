/*
 * Draws a compass dial: ticks around the edge, the four letters, a needle bitmap rotated by the
 * direction, and a central icon. The needle bitmap is painted on first draw. The needle and icon
 * destination rects are fixed from the view size at that first draw. Both setDirectionDegree and a
 * click restart the animator. onAnimationFrame sets that animator to rise to 1.2 and bounce back
 * to 1 over 3.5 seconds. Each frame rotates the needle by direction times progress.
 */
package app.gauge;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.animation.BounceInterpolator;

import density.DensityUtils;

public final class CompassView extends BaseGaugeView {
    public final RectF needleDstRect;
    public final Rect needleSrcRect;
    public final Paint needlePaint;
    public final int needleSize;
    public final int tipWidth;
    public final Paint tickPaint;
    public Bitmap needleBitmap;
    public final Bitmap iconBitmap;
    public final RectF iconDstRect;
    public final Rect iconSrcRect;
    public final int northColor, southColor;
    public final float tickStrokeWidth;
    public final float tickOffset;
    /**
     * Needle angle in degrees, applied clockwise by Canvas.rotate about the view centre.
     */
    public int direction;

    public CompassView(Context context) {
        super(context);
        float sw = DensityUtils.dpToPx(2f);
        // Keeps the tick stroke at least one pixel where 0.8dp would fall below it.
        tickStrokeWidth = Math.max(DensityUtils.dpToPx(0.8f), 1);
        needleSize = ((int) DensityUtils.dpToPx(60f));
        tipWidth = (int) DensityUtils.dpToPx(8f);
        needleSrcRect = new Rect(0, 0, needleSize, needleSize);
        needleDstRect = new RectF();
        needleBitmap = null;
        needlePaint = new Paint();
        tickPaint = new Paint();
        iconDstRect = new RectF();
        iconSrcRect = new Rect();
        northColor = Color.parseColor("#FFFF6969");
        southColor = Color.parseColor("#FF69DBFF");
        tickOffset = DensityUtils.dpToPx(1.2f);
        tickPaint.setStrokeWidth(tickStrokeWidth);
        tickPaint.setColor(Color.parseColor("#FFFFFF"));
        tickPaint.setAntiAlias(true);
        tickPaint.setStyle(Paint.Style.FILL);
        tickPaint.setTextSize(DensityUtils.dpToPx(9f));
        needlePaint.setAntiAlias(true);
        needlePaint.setStrokeWidth(sw);
        needlePaint.setStrokeCap(Paint.Cap.ROUND);
        needlePaint.setStyle(Paint.Style.FILL);
        // iconSrcRect covers the whole decoded bitmap, so the full image is scaled into
        // iconDstRect at draw time.
        Bitmap iconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.compass_mark);
        this.iconBitmap = iconBitmap;
        iconSrcRect.set(0, 0, iconBitmap.getWidth(), iconBitmap.getHeight());
        setOnClickListener(new CompassClickListener(this));
    }

    @Override
    public final void onAnimationFrame(ValueAnimator anim) {
        // These values replace the base 0-to-1 range, so the animated value passes 1, reaches 1.2
        // and settles at 1.
        anim.setFloatValues(0, 1.2f, 1f);
        anim.setDuration(3500);
        anim.setInterpolator(new BounceInterpolator());
    }

    @Override
    public final void drawContent(Canvas canvas) {
        canvas.save();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        //绘制刻度线
        {
            Paint paint = tickPaint;
            paint.setStrokeWidth(tickStrokeWidth);
            paint.setColor(Color.WHITE);
            paint.setAlpha(1 * 0b00110011);
            // Runs 72 times, each step turning the canvas 5 degrees about the centre, so every
            // tick is the same horizontal segment at the left edge. n is the step within a
            // 90-degree quarter. i % 9 == 0 marks every 45 degrees for full alpha, and all other
            // steps get 51.
            for (int i = 0; i < 360 / 5; i++, canvas.rotate(5, cx, cy)) {
                int n = i % 18;
                if (i % (18 / 2) == 0)
                    paint.setAlpha(255);
                else paint.setAlpha(0b00110011);
                // Ticks with n of 16, 17, 0, 1 or 2 are skipped, leaving a 10-degree gap each side
                // of a cardinal point for its letter. The full-alpha n = 0 steps fall in those
                // gaps, so only the diagonals at n = 9 show bright.
                if (3 <= n && n <= 15)
                    canvas.drawLine(tickOffset, cy, tickOffset + tickLength, cy, paint);
            }
        }
        // Undoes the tick rotation so the letters are drawn upright.
        canvas.restore();
        // The loop ends on i = 71, which is not a multiple of 9, so alpha is left at 51 and must
        // be reset here.
        tickPaint.setAlpha(255);
        {
            //绘制四方文字
            Paint paint = tickPaint;
            paint.setTextAlign(Paint.Align.LEFT);
            // W and E sit on the horizontal centre line, a few pixels in from the left and right
            // edges.
            canvas.drawText("W", 1, cy + paint.descent() + 3, paint);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("E", getWidth() - 3, cy + paint.descent() + 3, paint);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(northColor);
            canvas.drawText("N", cx, 0 - paint.ascent() - 2, paint);
            paint.setColor(southColor);
            canvas.drawText("S", cx, getHeight() - paint.descent() + 3, paint);
        }

        //绘制指南针
        if (needleBitmap == null || needleBitmap.isRecycled()) {
            needlePaint.setColor(0xFFFFFFFF);
            Canvas canvas0 = new Canvas();
            // The bitmap is painted once and redrawn only if it has been recycled.
            needleBitmap = Bitmap.createBitmap(needleSize, needleSize, Bitmap.Config.ARGB_8888);
            int w = needleSize;
            float cx0 = w / 2f;
            float r = tipWidth / 2f;
            float l = cx0 - r, r0 = cx0 + r;
            // At 1 px per dp (size 60, tip 8), the triangle's point is at y 58 and its base at y
            // 50, from x 26 to 34. The shaft runs up to y 6 and a ring of radius 2 is stroked at y
            // 4, so the tip points down before rotation.
            float top = w - tipWidth - 2;
            canvas0.setBitmap(needleBitmap);
            Paint paint = needlePaint;
            paint.setStyle(Paint.Style.FILL);
            Path path = new Path();
            path.moveTo(cx0, w - 2);
            path.lineTo(l, top);
            path.lineTo(r0, top);
            path.close();
            canvas0.drawPath(path, paint);
            canvas0.drawLine(cx0, top, cx0, tipWidth - 2, paint);
            paint.setStyle(Paint.Style.STROKE);
            canvas0.drawCircle(cx0, r, r / 2, paint);
        }

        if (needleBitmap != null) {
            RectF dst = needleDstRect;
            // The needle is stretched over the whole view, and this rect is set only on the first
            // draw.
            if (dst.isEmpty()) {
                float l = 0, top = 0, r = getWidth(), b = getHeight();
                l += 0;
                top += 0;
                r -= 0;
                b -= 0;
                dst.set(l, top, r, b);
            }
            // save and restore confine the rotation to the needle, so the icon below is drawn
            // unrotated.
            canvas.save();
            canvas.rotate(direction * progress, cx, cy);
            canvas.drawBitmap(needleBitmap, needleSrcRect, dst, tickPaint);
            canvas.restore();
        }

        RectF dst = iconDstRect;
        if (dst.isEmpty()) {
            // The icon fills the middle half of the view, for example 50 to 150 on a
            // 200-pixel-wide view.
            dst.set(cx / 2, cy / 2, 1.5f * cx, 1.5f * cy);
        }
        canvas.drawBitmap(iconBitmap, iconSrcRect, dst, needlePaint);
    }

    public void setDirectionDegree(int direction) {
        // An unchanged value returns early, so repeated equal directions don't restart the bounce.
        if (this.direction == direction) return;
        this.direction = direction;
        restartAnimator();
    }
}
