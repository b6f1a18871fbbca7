package app.daylight;

import util.DisplayUtils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Base class for showing sun path chart.
 * You can use a gradient for path, draw the sun icon, and draw a cutting view for shadow.
 */
public abstract class SunPathView extends DaylightView {
    /** Set by the trend views: the sun never sets / never rises on the shown day. */
    public boolean polarDay;
    public boolean polarNight;
    /**
     * This is static, so setIconWidth changes the size for every instance.
     */
    public static float iconWidth = DisplayUtils.toPixels(1, 20);
    public static final float defaultStrokeWidth = DisplayUtils.toPixels(1, 2);

    public final Paint pathPaint = new Paint();
    public final Paint arcPaint = new Paint();
    public final Paint shadowPaint = new Paint();
    public final Paint iconPaint = new Paint();
    public LinearGradient trackGradient;
    public PointF controlPoint, startPoint, sunPosition;
    public Bitmap iconBitmap;
    public Rect iconBounds;
    public boolean drawIcon = true;
    public final RectF iconRect = new RectF();
    public final Path path = new Path();
    public final PathMeasure pathMeasure = new PathMeasure();
    public final Path segmentPath = new Path();
    public final DashPathEffect dashEffect = new DashPathEffect(new float[]{5f, 10f}, 0);

    public SunPathView(Context context, AttributeSet attrs) {
        super(context, attrs);

        arcPaint.setStrokeWidth(defaultStrokeWidth);
        arcPaint.setColor(Color.WHITE);
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        // This 1.5dp width replaces the defaultStrokeWidth set above.
        arcPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, Resources.getSystem().getDisplayMetrics()));
        arcPaint.setAlpha(200);

        pathPaint.setColor(Color.WHITE);
        pathPaint.setAntiAlias(true);
        pathPaint.setStrokeWidth(defaultStrokeWidth);
        pathPaint.setStyle(Paint.Style.STROKE);

        shadowPaint.setColor(Color.BLACK);
        shadowPaint.setAlpha(140);

        // This runs last so subclasses override the defaults above. It runs inside the base
        // constructor, before subclass field initializers, so implementations must not rely on
        // those fields.
        configurePaints(arcPaint, pathPaint, shadowPaint);
    }

    /**
     * The gradient runs from the bottom edge (position 0) to the top (position 1), so the middle
     * stop sits at frac 1 minus vPoint over height, which lands it at vPoint. For example, height
     * 200 and vPoint 150 give frac 0.25 at y 150.
     */
    public LinearGradient createGradient(float vPoint) {
        float frac = 1 - vPoint / getHeight();

        return new LinearGradient(0, getHeight(), 0, 0,
                new int[]{Color.parseColor("#10FFFFFF"), Color.parseColor("#B3FFFFFF"), Color.WHITE},
                new float[]{0, frac, 1},
                Shader.TileMode.CLAMP);
    }

    /**
     * Rebuilds the day chart as points in hours and height fractions. Clearing smoothPoints makes
     * the next draw rescale them. sunsetTime is kept only as an hour.
     */
    public final void updateSunData(TimeZone timeZone, long currentTime, long sunriseTime, long sunsetTime) {
        // load icon image
        if (getIconDrawableResId() != 0) {
            Drawable drawable = getContext().getDrawable(getIconDrawableResId());

            final Bitmap bmp;
            if (drawable instanceof BitmapDrawable) {
                bmp = ((BitmapDrawable) drawable).getBitmap();
            } else {
                // Non-bitmap drawables are rasterized at their intrinsic size on every call.
                bmp = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bmp);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }

            this.iconBitmap = bmp;
            this.iconBounds = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
        }

        this.currentTime = currentTime;
        this.sunriseTime = sunriseTime;

        final Calendar calendar = this.calendar;
        // A null zone keeps the zone from the previous call.
        if (timeZone != null) {
            calendar.setTimeZone(timeZone);
        }

        this.currentHour = calendarToHours(calendar, currentTime);
        this.sunriseHour = calendarToHours(calendar, sunriseTime);
        this.sunsetHour = calendarToHours(calendar, sunsetTime);

        ArrayList<PointF> controlPoints = this.controlPoints;
        controlPoints.clear();

        // Without both timestamps the point list stays empty and onDraw skips the day branch.
        if (currentTime > 0 && sunriseTime > 0) {
            // The hour gap sets cutY. Sunrise 6 and current 8 give 0.9 - 2/12*0.5 ≈ 0.817, while
            // sunrise 6 and current 4 give 0.5*2/12 ≈ 0.083.
            float diff = Math.abs(sunriseHour - currentHour);

            // height of the points where the chart is cut
            final float cutY = sunriseHour > currentHour ? 0.5f * diff / 12 : 0.9f - diff / 12 * 0.5f;
            final float startXOfChart, endXOfChart;

            // Worked example: current 4 and sunrise 6 give space 22 and interval 11, so the points
            // fall at x -7, 4, 5, 6, 17.
            if (currentHour < sunriseHour) {
                float spaceOnRight = 24 - sunriseHour + currentHour;
                float xInterval = spaceOnRight / 2;
                // A later timestamp with an earlier hour of day means midnight was crossed. The
                // field itself is negated, so onDraw also sees the negative value.
                if (currentTime > sunriseTime) {
                    currentHour = -currentHour;
                }
                final float firstPartsEndX = currentHour;

                startXOfChart = firstPartsEndX - xInterval;
                endXOfChart = sunriseHour + xInterval;

                // start of chart
                controlPoints.add(new PointF(startXOfChart, 0.9f));
                // start to cut
                controlPoints.add(new PointF(firstPartsEndX, cutY));
                // middle of chart
                controlPoints.add(new PointF((sunriseHour + firstPartsEndX) / 2, 0.12f));
                // end to cut
                controlPoints.add(new PointF(sunriseHour, cutY));
                // end of chart
                controlPoints.add(new PointF(endXOfChart, 0.9f));
            } else {
                float spaceOnLeft = 24 - currentHour + sunriseHour;
                float xInterval = spaceOnLeft / 2;
                // The field is negated here too, and onDraw later passes this negative sunriseHour
                // to pointAtX.
                if (currentTime < sunriseTime) {
                    sunriseHour = -sunriseHour;
                }
                final float endOfFirstPartX = sunriseHour;

                startXOfChart = endOfFirstPartX - xInterval;
                endXOfChart = currentHour + xInterval;

                // start of chart
                controlPoints.add(new PointF(startXOfChart, 0.12f));
                // start to cut
                controlPoints.add(new PointF(endOfFirstPartX, cutY));
                // middle of chart
                controlPoints.add(new PointF((currentHour + endOfFirstPartX) / 2, 0.9f));
                // end to cut
                controlPoints.add(new PointF(currentHour, cutY));
                // end of chart
                controlPoints.add(new PointF(endXOfChart, 0.12f));
            }

            // add control points for smoothing path
            PointF pointMidNightLeft = new PointF(controlPoints.get(0).x * 2 - controlPoints.get(1).x, cutY);
            // The left extra point mirrors point 1 about point 0 (4 about -7 gives -18), and this
            // one sits diff/2 further out at the middle height. The right side mirrors point 3
            // about point 4 (6 about 17 gives 28).
            PointF pointLeftOfMidNightLeft = new PointF(pointMidNightLeft.x - diff / 2, controlPoints.get(2).y);
            PointF pointMidNightRight = new PointF(controlPoints.get(4).x * 2 - controlPoints.get(3).x, cutY);
            PointF pointRightOfMidNightRight = new PointF(pointMidNightRight.x + diff / 2, controlPoints.get(2).y);

            // insert fake control points
            controlPoints.add(0, pointMidNightLeft);
            // After these inserts the list holds nine points. That odd count is what onDraw's
            // cubic loop needs, with ends at even indices and handles at odd ones.
            controlPoints.add(0, pointLeftOfMidNightLeft);
            controlPoints.add(pointMidNightRight);
            controlPoints.add(pointRightOfMidNightRight);

            smoothPoints.clear();

            // Without a sign flip the span is always exactly 24, e.g. 17 - (-7). A flipped hour
            // widens it by twice that hour.
            totalHours = endXOfChart - startXOfChart;
            // never shorter than a full day
            if (totalHours < 24) totalHours = 24;
        }

        // Redraws even when no points were built.
        invalidate();
    }

    /**
     * Implement this method to configure paints.
     *
     * @param arcPaint   the horizontal base line
     * @param pathPaint  the sun path
     * @param fillPaint  the shadow below the base line
     */
    public abstract void configurePaints(Paint arcPaint, Paint pathPaint, Paint fillPaint);

    /**
     * The bitmap icon of sun.
     * Return {@code 0} if you don't need an icon.
     *
     * @see #setDrawIcon(boolean)
     * @see #getMinAlphaOfIcon()
     */
    public abstract int getIconDrawableResId();

    /**
     * The minimum alpha(opacity) of the sun icon.
     * You can make the sun icon fades at the night.
     * If you don't want the icon disappears at night, override this and return {@code 255}.
     */
    public int getMinAlphaOfIcon() {
        // Alpha on the 0–255 scale, used only as the floor of the below-line fade in the day
        // branch.
        return 60;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final boolean isPolarNight = this.isPolarNight;
        final Paint shadowPaint = this.shadowPaint;
        final DashPathEffect dashEffect = this.dashEffect;
        final Paint arcPaint = this.arcPaint;
        final Paint iconPaint = this.iconPaint;
        final RectF iconRect = this.iconRect;
        final Paint pathPaint = this.pathPaint;
        final PathMeasure pathMeasure = this.pathMeasure;
        final Path path = this.path;

        // 极夜
        if (isPolarNight) {
            // 极夜时的拱弧（太阳轨跡）
            pathPaint.setPathEffect(dashEffect);
            // The dash stays on the shared paint for later frames. The alphas are put back after
            // drawing.
            final int pathAlpha = pathPaint.getAlpha();
            final int iconAlpha = iconPaint.getAlpha();
            pathPaint.setAlpha(125);
            iconPaint.setAlpha(125);

            final float h = getHeight() * 0.4f, w = getWidth();
            path.reset();
            path.moveTo(0, h); // 起点
            // The control point lies below the ends (y grows downward), so the arc dips. The base
            // line at 0.2 of the height sits above all of it and the shadow covers it.
            path.quadTo(w / 2f, getHeight() * 0.9f, w, h); // 弧線中顶
            canvas.drawPath(path, pathPaint); // 极夜时的太阳轨跡
            pathPaint.setAlpha(pathAlpha);

            pathMeasure.setPath(path, false);
            // At rest animationFraction is 1, so the icon sits at sunsetHour. The animation sweeps
            // it there from hour 0.
            final PointF iconPoint = pointAtX(animationFraction * sunsetHour, pathMeasure);
            this.sunPosition = iconPoint;

            final float halfW = iconWidth / 2f;
            iconRect.set(iconPoint.x - halfW, iconPoint.y - halfW, iconPoint.x + halfW, iconPoint.y + halfW);
            if (drawIcon && iconBitmap != null) {
                canvas.drawBitmap(iconBitmap, iconBounds, iconRect, iconPaint);
            }
            iconPaint.setAlpha(iconAlpha);

            // draw the base line
            float baseY = getHeight() * 0.2f;

            canvas.drawLine(
                    0,
                    baseY,
                    getWidth(),
                    baseY,
                    arcPaint
            );

            canvas.drawRect(0, baseY, getWidth(), getHeight(), shadowPaint);
        }
        // 永昼
        else if (isPolarDay) {
            pathPaint.setPathEffect(dashEffect);
            final float h = getHeight() * 0.6f;
            path.reset();
            path.moveTo(0, h); // 起点
            // A control point near the top makes the arc bulge upward. The base line at 0.8 of the
            // height stays below it, and no shadow is drawn.
            path.quadTo(getWidth() / 2f, getHeight() * 0.1f, getWidth(), h); // 弧線中顶
            canvas.drawPath(path, pathPaint); // sun tracking line

            pathMeasure.setPath(path, false);
            final PointF iconPoint = pointAtX(animationFraction * sunsetHour, pathMeasure);
            sunPosition = iconPoint;

            var halfW = iconWidth / 2;
            iconRect.set(iconPoint.x - halfW, iconPoint.y - halfW, iconPoint.x + halfW, iconPoint.y + halfW);
            if (drawIcon && iconBitmap != null) {
                canvas.drawBitmap(iconBitmap, iconBounds, iconRect, iconPaint);
            }

            // draw the base line
            float baseY = getHeight() * 0.8f;
            canvas.drawLine(0, baseY, getWidth(), baseY, arcPaint);
        }
        // 昼夜
        else if (controlPoints.size() >= 5) {
            pathPaint.setPathEffect(null);

            // draw an arc for one day
            path.reset();

            if (controlPoints.size() >= 5) {
                final int parentWidth = getWidth();
                final float parentHeight = getHeight();

                // A width of 0 leaves the path empty.
                if (parentWidth > 0) {
                    // Scale relative points to the sunPath width and height
                    if (smoothPoints.size() == 0) {
                        // perform scaling
                        ArrayList<PointF> relativePoints = controlPoints;
                        // Scaling runs once after each updateSunData. Hours map to width/24 pixels
                        // and fractions to the height, e.g. width 240 turns x -7 into -70. The
                        // clamp keeps points off the top edge.
                        ArrayList<PointF> scaledPoints;

                        if (relativePoints == null)
                            scaledPoints = new ArrayList<>();
                        else {
                            scaledPoints = new ArrayList<>();
                            for (PointF relativePoint : relativePoints) {
                                // Scale points to the width and height of the parent view
                                PointF point = new PointF(parentWidth * relativePoint.x / 24, (float) (parentHeight * relativePoint.y));
                                // clamp to minPointY
                                if (point.y < minPointY)
                                    point.y = minPointY;
                                scaledPoints.add(point);
                            }
                        }

                        smoothPoints = scaledPoints;
                    }

                    // Create the first start point
                    PointF firstPoint = smoothPoints.get(0);
                    startPoint = firstPoint;

                    // Draw path one point at a time.
                    path.moveTo(firstPoint.x, firstPoint.y);
                    // Each step takes three points: even indices are curve ends and the odd one
                    // between them only gives its x. Both cubic handles share that x and take the
                    // start's and the end's y, so every segment leaves and arrives level.
                    for (int index = 0; index < smoothPoints.size() - 2; index += 2) {
                        startPoint = smoothPoints.get(index);
                        controlPoint = smoothPoints.get(index + 1);
                        PointF endPoint = smoothPoints.get(index + 2);

                        path.cubicTo(controlPoint.x, startPoint.y, controlPoint.x, endPoint.y,
                                endPoint.x, endPoint.y);
                    }
                }
            }

            pathMeasure.setPath(path, false);
            // 隐藏曲线前、后两部分
            segmentPath.reset();
            // Keeps 0.9/8 to 7.2/8 of the length, e.g. 90 to 720 of 800 px, which hides the
            // mirrored extra points at both ends.
            pathMeasure.getSegment(pathMeasure.getLength() * 0.9f / 8f, pathMeasure.getLength() * 7.2f / 8, segmentPath, true);
            pathMeasure.setPath(segmentPath, false);
            // get sun's position
            final PointF sunPosition = pointAtX(sunriseHour, pathMeasure);
            // The point at the sunrise hour fixes the horizon. The base line, the shadow top and
            // the icon fade all start at its y.
            this.sunPosition = sunPosition;
            // The gradient is built only once, so later data keeps the first horizon height unless
            // trackGradient is set back to null.
            if (trackGradient == null) {
                trackGradient = createGradient(sunPosition.y);
                pathPaint.setShader(trackGradient);
            }
            canvas.drawPath(segmentPath, pathPaint);

            // draw the line for horizontal base line. It cuts the sun track.
            canvas.drawLine(
                    0,
                    this.sunPosition.y,
                    getWidth(),
                    this.sunPosition.y,
                    arcPaint
            );

            if (drawIcon) {
                // draw sun icon, fading it below the base line
                float sunYOfBaseLine = sunPosition.y;

                final float x = animationFraction * sunsetHour;
                final PointF iconPoint = pointAtX(x, pathMeasure);

                final Bitmap iconBitmap = this.iconBitmap;
                final Rect iconBounds = this.iconBounds;

                if (iconBitmap != null && iconBounds != null) {
                    float halfWidth = iconWidth / 2f;
                    iconRect.set(iconPoint.x - halfWidth, iconPoint.y - halfWidth, iconPoint.x + halfWidth, iconPoint.y + halfWidth);
                    if (iconPoint.y < sunYOfBaseLine) {
                        iconPaint.setAlpha(255);
                    } else {
                        // Below the line, alpha falls linearly to the bottom edge and is floored
                        // at getMinAlphaOfIcon, e.g. height 200, line 120, icon at 160 gives 127.
                        // The zero check avoids dividing by zero when the line sits at the bottom.
                        float lengthAfterBaseLine = getHeight() - sunYOfBaseLine;

                        if (lengthAfterBaseLine == 0) {
                            iconPaint.setAlpha(255);
                        } else {
                            float progressAfterBaseLine = iconPoint.y - sunYOfBaseLine;
                            int alpha = (int) (255 * (1 - progressAfterBaseLine / lengthAfterBaseLine));
                            if (alpha < getMinAlphaOfIcon()) {
                                iconPaint.setAlpha(getMinAlphaOfIcon());
                            } else {
                                iconPaint.setAlpha(alpha);
                            }
                        }
                    }

                    canvas.drawBitmap(iconBitmap, iconBounds, iconRect, iconPaint);
                }
            }

            // cut the shadow for the sun path
            canvas.drawRect(0, this.sunPosition.y, getWidth(), getHeight(), shadowPaint);
        }
    }

    /**
     * Show/hide the icon
     *
     * @param drawIcon Set to {@code true} to draw the icon.
     */
    public void setDrawIcon(boolean drawIcon) {
        this.drawIcon = drawIcon;
    }

    /**
     * Every instance picks up the new width, but only this view is invalidated.
     */
    public void setIconWidth(float iconWidth) {
        SunPathView.iconWidth = iconWidth;
        this.invalidate();
    }
}
