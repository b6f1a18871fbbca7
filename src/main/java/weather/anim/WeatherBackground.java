/*
 * A drawable that paints the animated weather background behind the main pager and routes pager
 * selection and touch events into it. It owns a WeatherPageFactory holding one page drawable per
 * forecast slot, and a DynamicCloud layer drawn above the pages. addWeatherCode feeds new or
 * changed codes into both, and onPageSelected switches the current page. Touch callbacks record
 * the drag position in AnimationCache and forward press or release to the current page and the
 * clouds.
 */
package weather.anim;

import com.fenvaro.weather.R;
import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.ArrayMap;
import android.view.MotionEvent;

import animation.AnimationCache;

import callback.InvalidateCallback;

import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.dynamic.base.WeatherDrawable;
import com.fenvaro.weather.dynamic.cloud.DynamicCloud;
import com.fenvaro.weather.widget.ActivityWeatherMainFrameLayout;
import com.fenvaro.weather.widget.WeatherMainViewPager;

import java.util.ArrayList;

public final class WeatherBackground extends Drawable implements InvalidateCallback, WeatherMainViewPager.PageSelectedListener, ActivityWeatherMainFrameLayout.TouchInterceptListener {
    /**
     * Static, so the codes are shared by all backgrounds and outlive any one instance.
     */
    public static final ArrayList weatherCodes = new ArrayList();

    public final DynamicCloud dynamicCloud;

    public final WeatherPageFactory pageFactory;

    public final float alpha = 1.0f;

    /**
     * The raw X of the last ACTION_DOWN; the cloud drag is finished against this position on
     * release or cancel.
     */
    public float touchDownX;

    public final CloudTracker cloudTracker = new CloudTracker();

    public WeatherBackground() {
        DynamicCloud dynamicCloud = new DynamicCloud(this);
        this.dynamicCloud = dynamicCloud;
        WeatherPageFactory weatherPageFactory = new WeatherPageFactory();
        // The factory's collections and back-reference are set before any page is added; its
        // invalidateSelf reaches this drawable through background.
        weatherPageFactory.pageCache = new ArrayMap();
        weatherPageFactory.pages = new ArrayList();
        weatherPageFactory.background = this;
        this.pageFactory = weatherPageFactory;
        ApplicationWeatherBase.getInstance().getResources().getDimensionPixelSize(R.dimen.main_status_bar_height);
        int identifier = ApplicationWeatherBase.getInstance().getResources().getIdentifier("status_bar_height", "dimen", "android");
        ApplicationWeatherBase.getInstance().getResources().getDimensionPixelSize(identifier);
    }

    @Override
    @SuppressLint("WrongConstant")
    public final int getOpacity() {
        return 0;
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        rect.width();
    }

    @Override
    public final void setAlpha(int i) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final void onPageSelected(int i) {
        // Pending animations keyed to this drawable are cancelled before the clouds and pages move
        // to the new index.
        AnimationCache.of(this).cancel();
        this.dynamicCloud.admission(i);
        this.pageFactory.switchPage(i);
    }

    @Override
    public final boolean onLongPressCheck() {
        float f = this.alpha;
        if (f == 0.0f) {
            return false;
        }
        dispatchTouch(true);
        return true;
    }

    @Override
    public final void onDelegateTouch(MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP, 2 is ACTION_MOVE and 3 is ACTION_CANCEL; other
        // actions are ignored.
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked != 0) {
            if (actionMasked != 1) {
                if (actionMasked == 2) {
                    AnimationCache.of(this).put("move_x", motionEvent.getRawX());
                    AnimationCache.of(this.cloudTracker).put("move_cloud_x", motionEvent.getRawX());
                    return;
                }
                if (actionMasked != 3) {
                    return;
                }
            }
            // Up and cancel share this path: the cloud drag ends relative to the down position,
            // then pages and clouds get touch(false).
            AnimationCache.of(this.cloudTracker).finish("move_cloud_x", this.touchDownX);
            dispatchTouch(false);
            return;
        }
        this.touchDownX = motionEvent.getRawX();
        AnimationCache.of(this).put("move_x", this.touchDownX);
        AnimationCache.of(this.cloudTracker).put("move_cloud_x", this.touchDownX);
    }

    /**
     * Only the current page receives the flag. If the pager is empty it is skipped, and only the
     * clouds get the flag.
     */
    public final void dispatchTouch(boolean eventId) {
        WeatherPageFactory weatherPageFactory = this.pageFactory;
        weatherPageFactory.getPage(weatherPageFactory.currentIndex - 1);
        weatherPageFactory.getPage(weatherPageFactory.currentIndex + 1);
        if (weatherPageFactory.getPage(weatherPageFactory.currentIndex) != null) {
            weatherPageFactory.getPage(weatherPageFactory.currentIndex).touch(eventId);
        }
        this.dynamicCloud.touch(eventId);
    }

    @Override
    public final void draw(Canvas canvas) {
        if (this.alpha == 0.0f) {
            return;
        }
        // The current page is drawn first, then neighbours whose weather type differs, then the
        // clouds above all pages.
        WeatherPageFactory weatherPageFactory = this.pageFactory;
        if (weatherPageFactory.getPage(weatherPageFactory.currentIndex) != null) {
            WeatherPageFactory weatherPageFactory2 = this.pageFactory;
            weatherPageFactory2.getPage(weatherPageFactory2.currentIndex).draw(canvas);
        }
        WeatherPageFactory weatherPageFactory3 = this.pageFactory;
        if (weatherPageFactory3.currentIndex + 1 < weatherPageFactory3.pages.size()) {
            WeatherPageFactory weatherPageFactory4 = this.pageFactory;
            WeatherDrawable page = weatherPageFactory4.getPage(weatherPageFactory4.currentIndex + 1);
            if (page != null) {
                WeatherPageFactory weatherPageFactory5 = this.pageFactory;
                if (page.getWeatherType() != weatherPageFactory5.getPage(weatherPageFactory5.currentIndex).getWeatherType()) {
                    page.draw(canvas);
                }
            }
        }
        WeatherPageFactory weatherPageFactory6 = this.pageFactory;
        // The previous page needs a next page to exist and must differ in type from both the
        // current and the next page. For example, types A, B, A around the current index draw B
        // and the next A, and skip the previous A.
        if (weatherPageFactory6.currentIndex > 0) {
            WeatherPageFactory weatherPageFactory7 = this.pageFactory;
            WeatherDrawable page2 = weatherPageFactory7.getPage(weatherPageFactory7.currentIndex - 1);
            WeatherPageFactory weatherPageFactory8 = this.pageFactory;
            if (weatherPageFactory8.currentIndex + 1 < weatherPageFactory8.pages.size()) {
                WeatherPageFactory weatherPageFactory9 = this.pageFactory;
                WeatherDrawable page3 = weatherPageFactory9.getPage(weatherPageFactory9.currentIndex + 1);
                if (!(page2 == null || page3 == null)) {
                    WeatherPageFactory weatherPageFactory10 = this.pageFactory;
                    if (page2.getWeatherType() != weatherPageFactory10.getPage(weatherPageFactory10.currentIndex).getWeatherType() && page2.getWeatherType() != page3.getWeatherType()) {
                        page2.draw(canvas);
                    }
                }
            }
        }
        this.dynamicCloud.draw(canvas);
    }

    /**
     * Stores the raw code in the shared list, hands it to the clouds, and builds the page from
     * days * 20 + result; result 4 with days 3 makes page code 64.
     */
    public final void addWeatherCode(int pos, int result, int days) {
        if (pos == weatherCodes.size()) {
            weatherCodes.add(Integer.valueOf(result));
        } else if (pos >= 0 && pos < weatherCodes.size()) {
            weatherCodes.set(pos, Integer.valueOf(result));
        }
        this.dynamicCloud.set(pos, result, days);
        int i2 = (days * 20) + result;
        WeatherPageFactory weatherPageFactory = this.pageFactory;
        ArrayList arrayList2 = weatherPageFactory.pages;
        if (pos == arrayList2.size()) {
            arrayList2.add(weatherPageFactory.createPage(i2));
            int current = weatherPageFactory.currentIndex;
            // When fewer than three pages lie from the current index to the end, the neighbourhood
            // is prepared again. For example, current 0 and size 2 prepares pages 0 and 1.
            if (arrayList2.size() - current < 3) {
                weatherPageFactory.preloadAround(current);
            }
            // With one page, switchPage(0) sees page 0 as both old and new, so it runs outer and
            // then enter on it and prepares it.
            if (arrayList2.size() == 1) {
                weatherPageFactory.switchPage(pos);
            }
        } else if (pos >= 0 && pos < arrayList2.size()) {
            WeatherDrawable page = weatherPageFactory.createPage(i2);
            // Pages are compared by identity. Because createPage returns one cached drawable per
            // weather type, a code of the same type leaves the slot untouched.
            if (page != arrayList2.get(pos)) {
                int current = weatherPageFactory.currentIndex;
                // Replacing the visible page runs the exit and entry transitions and prepares the
                // new drawable before storing it; other slots are swapped without transitions.
                if (pos == current) {
                    boolean z = true;
                    if (pos < current) {
                        z = false;
                    }
                    WeatherDrawable page2 = weatherPageFactory.createPage(i2);
                    if (!(weatherPageFactory.getPage(weatherPageFactory.currentIndex) == null || page2 == null)) {
                        weatherPageFactory.getPage(weatherPageFactory.currentIndex).outer(z);
                        page2.enter(z);
                        page2.initResource();
                        weatherPageFactory.currentIndex = pos;
                        arrayList2.set(pos, page2);
                    }
                } else {
                    arrayList2.set(pos, weatherPageFactory.createPage(i2));
                }
            }
        }
        // Drawable.invalidateSelf asks the drawable's callback to redraw.
        invalidateSelf();
    }

    /** Animation target for the horizontal cloud drag. */
    public final class CloudTracker {
    }
}
