/*
 * A do-nothing page: touch and enter have no effect, draw paints nothing and getResource returns
 * null. The page factory reuses one instance for weather types it has no drawable for.
 */
package weather.anim;

import android.graphics.Canvas;

import callback.InvalidateCallback;

import com.fenvaro.weather.dynamic.base.PreparableResource;
import com.fenvaro.weather.dynamic.base.WeatherDrawable;

public final class EmptyPage extends WeatherDrawable {
    public EmptyPage(InvalidateCallback invalidateCallback, int i) {
        super(invalidateCallback, i);
    }

    @Override
    public final void touch(boolean z) {
    }

    @Override
    public final void enter(boolean z) {
    }

    @Override
    public final PreparableResource getResource() {
        return null;
    }

    @Override
    public final void draw(Canvas canvas) {
    }

}
