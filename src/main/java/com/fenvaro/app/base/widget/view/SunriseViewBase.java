/*
 * Works out, for one DailyWeatherEntity, how far the current time lies through the sun and moon
 * rise-to-set windows, and which of the two to show. It stores the results and formatted labels in
 * public fields and requests a redraw; it does not override onDraw. setDailyWeather and setType
 * both rerun invalidateInfo, which does nothing until an entity and a format have both been
 * supplied. After setOnclickToPlayAnim, animSch runs from 0 to 1 over a second on each click; it
 * starts at 1.
 */
package com.fenvaro.app.base.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import atreides.app.weather.base.entities.DailyWeatherEntity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SunriseViewBase extends View {
    public static final int TYPE_SUN_MOON = 0;
    public static final int TYPE_SUN_ONLY = 1;
    public static final int TYPE_MOON_ONLY = 2;
    public float sunPer = 0.75f;//太阳百分比
    public float moonPer = 0.75f;//月亮百分比
    public boolean useSunIcon;//用太阳
    public String textRise;//升起时间
    public String textFall;//落下时间
    public float animSch = 1;//动画进度
    private int type = TYPE_SUN_MOON;//类型
    private ValueAnimator valueAnimator;
    private SimpleDateFormat timeFormat;
    private DailyWeatherEntity dailyWeather;//每日天气

    public SunriseViewBase(Context context) {
        super(context);
        init();
    }

    public SunriseViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SunriseViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SunriseViewBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(animation -> {
            animSch = animation.getAnimatedFraction();
            invalidate();
        });
    }

    private void invalidateInfo() {
        // Returns early until both an entity and a format are set, so the 0.75 defaults and null
        // labels stay in place until then.
        if (dailyWeather == null || timeFormat == null) {
            return;
        }
        long sunRiseTime;//升起时间
        long sunFallTime;//落下时间
        long moonRiseTime;//月亮升起时间
        long moonSetTime;//月亮落下时间

        sunRiseTime = dailyWeather.getSunriseTime();
        sunFallTime = dailyWeather.getSunsetTime();
        moonRiseTime = dailyWeather.getMoonriseTime();
        moonSetTime = dailyWeather.getMoonsetTime();

        //算出日出和落下时间
        if (sunRiseTime + sunFallTime == 0) {
            sunRiseTime = dailyWeather.getDateTime() - 1000 * 60 * 60 * 7;
            sunFallTime = dailyWeather.getDateTime() + 1000 * 60 * 60 * 17;
        } else if (sunRiseTime == 0) {
            sunRiseTime = sunFallTime - 1000 * 60 * 60 * 24;
        } else if (sunFallTime == 0) {
            sunFallTime = sunRiseTime + 1000 * 60 * 60 * 24;
        }

        //算出月升和月落时间
        if (moonRiseTime + moonSetTime == 0) {
            moonRiseTime = dailyWeather.getDateTime() - 1000 * 60 * 60 * 7;
            moonSetTime = dailyWeather.getDateTime() + 1000 * 60 * 60 * 17;
        } else if (moonRiseTime == 0) {
            moonRiseTime = moonSetTime - 1000 * 60 * 60 * 24;
        } else if (moonSetTime == 0) {
            moonSetTime = moonRiseTime + 1000 * 60 * 60 * 24;
        }

        float time = System.currentTimeMillis();
        // The fraction is 0 before rise, 1 after set and linear in between, so rise 06:00, set
        // 18:00 and now 15:00 give 0.75. A zero-length window gives 0.5 only when the entity
        // reports hours of sun.
        if (sunRiseTime > time) {
            sunPer = 0;
        } else if (sunFallTime < time) {
            sunPer = 1;
        } else if (sunRiseTime == sunFallTime) {
            sunPer = dailyWeather.getHoursOfSun() > 0 ? 0.5f : 0;
        } else {
            sunPer = (time - sunRiseTime) / (sunFallTime - sunRiseTime);
        }

        if (moonRiseTime > time) {
            moonPer = 0;
        } else if (moonSetTime < time) {
            moonPer = 1;
        } else if (moonRiseTime == moonSetTime) {
            moonPer = ((moonSetTime - moonRiseTime + 0f) / 1000 / 60 / 60) > 0 ? 0.5f : 0;
        } else {
            moonPer = (time - moonRiseTime) / (moonSetTime - moonRiseTime);
        }

        if (type == TYPE_SUN_ONLY) {
            useSunIcon = true;
        } else if (type == TYPE_MOON_ONLY) {
            useSunIcon = false;
        } else {
            // In combined mode the moon is chosen only when the sun is outside its window and the
            // moon is inside its own, e.g. sunPer 1 with moonPer 0.3.
            useSunIcon = (sunPer > 0 && sunPer < 1) || !(moonPer > 0 && moonPer < 1);
        }

        // The labels use the chosen body's times, including any filled in above.
        if (useSunIcon) {
            textRise = timeFormat.format(new Date(sunRiseTime));
            textFall = timeFormat.format(new Date(sunFallTime));
        } else {
            textRise = timeFormat.format(new Date(moonRiseTime));
            textFall = timeFormat.format(new Date(moonSetTime));
        }

        invalidate();
    }

    public void setDailyWeather(DailyWeatherEntity dailyWeather, SimpleDateFormat sdf) {
        this.dailyWeather = dailyWeather;
        timeFormat = sdf;
        invalidateInfo();
    }

    /**
     * Replaces any earlier click listener; each click restarts animSch from 0.
     */
    public void setOnclickToPlayAnim() {
        setOnClickListener(v -> {
            if (valueAnimator != null) {
                valueAnimator.start();
            }
        });
    }

    /**
     * 设置显示模式
     */
    public void setType(int type) {
        // Recomputes at once if an entity and format are already set.
        this.type = type;
        invalidateInfo();
    }

}
