/*
 * Holds shared state for a daylight chart: times, hours, control points and an animation fraction.
 * A two-second 0-to-1 animator, started by a click, updates that fraction and redraws. Subclasses
 * fill the points and hours, then find positions on a drawn path with pointAtX.
 */
package app.daylight;

import util.DisplayUtils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;

public class DaylightView extends View {
    // minimum y of the scaled chart points
    public static final float minPointY = DisplayUtils.toPixels(1, 12.5f);

    /**
     * Reused by calendarToHours, which overwrites its time on every call.
     */
    public final Calendar calendar = Calendar.getInstance();
    public long currentTime, sunriseTime;
    public boolean isPolarDay, isPolarNight;
    /**
     * pointAtX divides the path length by this, so it must stay nonzero.
     */
    public float totalHours = 24;
    public float currentHour, sunriseHour;
    public float sunsetHour;

    /**
     * Control points of the path, x in hours and y as a fraction of the height.
     */
    public final ArrayList<PointF> controlPoints = new ArrayList<>();
    /** Control points scaled to the view size */
    public ArrayList<PointF> smoothPoints = new ArrayList<>();
    /**
     * Starts at 1 so the end state is drawn until the animator runs.
     */
    public float animationFraction = 1;
    public final ValueAnimator animator;

    public DaylightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);

        // initialize the animator
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(2000);
        animator.addUpdateListener(new DaylightAnimationListener(this));
        this.animator = animator;

        setWillNotDraw(false);

        // 点击演绎变化过程
        setOnClickListener(new DaylightClickListener(this));
    }

    /**
     * Uses the calendar's time zone and drops seconds; 13:45 gives 13.75.
     */
    public static float calendarToHours(Calendar calendar, long timeStamp) {
        calendar.setTimeInMillis(timeStamp);
        final float hour = calendar.get(Calendar.HOUR_OF_DAY);
        return hour + (calendar.get(Calendar.MINUTE) / 60f);
    }

    /**
     * 逆向推算时刻位置坐标
     * @param pathMeasure 需在调用方已经执行pathMeasure.setPath(x)后的结果
     */
    public final PointF pointAtX(float x, PathMeasure pathMeasure) {
        float[] tan = new float[2];
        // Path length per hour, so the guess counts hours along the path.
        float stepDistance = pathMeasure.getLength() / (totalHours);

        final float baseFrac = 0.5f;
        float guessedDistance = x;
        // After 16 tries, the last sampled point is returned even if it is not within 0.1 hour.
        int count = 16;

        while (count-- > 0) {
            // position to check
            pathMeasure.getPosTan(stepDistance * guessedDistance, tan, null);
            final float currentX = tan[0] / getWidth() * 24;
            final float diff = currentX - x;
            if (Math.abs(diff) < 0.1f) {
                break;
            }

            // if not close enough, make a bigger/smaller step
            float step;
            // Both branches move the guess half the gap toward x; for target 10 and sampled 8, the
            // guess grows by 1.
            if (currentX < x) {
                step = (x - currentX) * baseFrac;
                guessedDistance += step;
            } else {
                step = diff * baseFrac;
                guessedDistance -= step;
            }
        }

        return new PointF(tan[0], tan[1]);
    }
}
