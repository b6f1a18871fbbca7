/*
 * Sun and moon arc view. updateLabels turns a DailyItem's rise and set times into day and night
 * progress fractions against the current clock, decides whether to show the day or night arc,
 * formats the start and end labels, and redraws. Separately, the view's own animator moves
 * progress from 0 to 1 over one second. updateLabels does nothing until both sunTimes and
 * timeFormat are set.
 */
package weather.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.text.SimpleDateFormat;

import util.DateFormatter;
import DataModels.DailyItem;

public class DayLightView extends View {
    public static final int TYPE_AUTO = 0;

    public DailyItem sunTimes;

    public float progress = 1f;
    /**
     * Fraction of daytime elapsed: 0 before sunrise and 1 after sunset.
     */
    public float dayProgress = .75f;
    public float nightProgress = .75f;

    /**
     * 1 forces day, 2 forces night, and any other value decides from the current time.
     */
    public int type = TYPE_AUTO;
    public String startLabel;
    public String endLabel;
    public boolean showingDay;

    public SimpleDateFormat timeFormat;

    public final ValueAnimator animator = ValueAnimator.ofFloat(0, 1f);

    public DayLightView(Context context, AttributeSet attrs) {
        super(context, attrs);

        animator.setDuration(1_000);
        animator.addUpdateListener(new DayLightAnimatorListener(this));
    }

    public final void updateLabels() {
        if (sunTimes != null && timeFormat != null) {
            long sunrise = sunTimes.sunrise;
            long sunset = sunTimes.sunset;
            long moonrise = sunTimes.moonrise;
            long moonset = sunTimes.moonset;

            // 缺少时间时按默认时段补齐
            if (sunrise + sunset == 0) {
                sunrise = sunTimes.time - 7 * 3600_000L;
                sunset = sunTimes.time + 17 * 3600_000L;
            } else if (sunrise == 0) {
                sunrise = sunset - 24 * 3600_000L;
            } else if (sunset == 0) {
                sunset = sunrise + 24 * 3600_000L;
            }

            if (moonrise + moonset == 0) {
                moonrise = sunTimes.time - 7 * 3600_000L;
                moonset = sunTimes.time + 17 * 3600_000L;
            } else if (moonrise == 0) {
                moonrise = moonset - 24 * 3600_000L;
            } else if (moonset == 0) {
                moonset = moonrise + 24 * 3600_000L;
            }

            float currentTime = System.currentTimeMillis();

            if (sunrise > currentTime) {
                dayProgress = 0;
            } else if (sunset < currentTime) {
                dayProgress = 1f;
            } else if (sunrise == sunset) {
                // Reaching this branch means the current time equals both rise and set; the branch
                // avoids dividing by zero.
                dayProgress = sunTimes.dayLength > 0.0 ? .5f : 0;
            } else {
                // For example, sunrise 06:00, sunset 18:00 and a current time of 12:00 give 6 h /
                // 12 h = 0.5.
                dayProgress = (currentTime - sunrise) / (sunset - sunrise);
            }

            if (moonrise > currentTime) {
                nightProgress = 0;
            } else if (moonset < currentTime) {
                nightProgress = 1f;
            } else if (moonrise == moonset) {
                nightProgress = 0;
            } else {
                nightProgress = (currentTime - moonrise) / (moonset - moonrise);
            }

            if (type == 1) {
                showingDay = true;
            } else if (type == 2) {
                showingDay = false;
            } else if (dayProgress > 0 && dayProgress < 1f) {
                showingDay = true;
            } else showingDay = !(nightProgress > 0 && nightProgress < 1f);

            if (showingDay) {
                startLabel = DateFormatter.format(sunrise, timeFormat);
                endLabel = DateFormatter.format(sunset, timeFormat);
            } else {
                startLabel = DateFormatter.format(moonrise, timeFormat);
                endLabel = DateFormatter.format(moonset, timeFormat);
            }

            invalidate();
        }
    }

    public void setType(int type) {
        this.type = type;
        updateLabels();
    }
}
