/*
 * Turns combined weather codes into page drawables for the pager it extends. A code is mapped to a
 * weather type through WeatherTypes.TYPES, and one drawable per type is built on first use and
 * cached in pageCache, so pages of the same type share an instance. Each drawable is built with
 * this factory as its invalidate callback, so its redraw requests reach the background through the
 * pager's invalidateSelf.
 */
package weather.anim;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.dynamic.base.WeatherDrawable;
import com.fenvaro.weather.dynamic.detail.Cloudy;
import com.fenvaro.weather.dynamic.detail.Fog;
import com.fenvaro.weather.dynamic.detail.LightRainEffect;
import com.fenvaro.weather.dynamic.detail.NightSunny;
import com.fenvaro.weather.dynamic.detail.Rainy;
import com.fenvaro.weather.dynamic.detail.Snowy;
import com.fenvaro.weather.dynamic.detail.Sunny;
import com.fenvaro.weather.dynamic.detail.Windy;

import utils.ScreenUtils;
import utils.WeatherTypes;

public final class WeatherPageFactory extends DynamicPager {

    /** Returns the cached drawable for the weather type of the code, creating it on first use. */
    public final WeatherDrawable createPage(int i) {
        // Codes missing from TYPES fall back to type 0, which builds Sunny.
        int i2 = WeatherTypes.TYPES.indexOfKey(i) >= 0 ? WeatherTypes.TYPES.get(i) : 0;
        Integer valueOf = Integer.valueOf(i2);
        // A cached drawable keeps the code it was first built with, even when a later page of the
        // same type passes a different code.
        WeatherDrawable weatherDrawable = (WeatherDrawable) this.pageCache.get(valueOf);
        if (weatherDrawable == null) {
            switch (i2) {
                case 0:
                    weatherDrawable = new Sunny(this, i);
                    break;
                case 1:
                    weatherDrawable = new NightSunny(this, i);
                    break;
                case 2:
                    weatherDrawable = new Fog(this, i);
                    ScreenUtils.getScreenWidth(ApplicationWeatherBase.getInstance());
                    ScreenUtils.getScreenHeight(ApplicationWeatherBase.getInstance());
                    new Paint();
                    new Matrix();
                    new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
                    break;
                case 3:
                    weatherDrawable = new Cloudy(this, i);
                    ScreenUtils.getScreenWidth(ApplicationWeatherBase.getInstance());
                    ScreenUtils.getScreenHeight(ApplicationWeatherBase.getInstance());
                    new Paint();
                    new Matrix();
                    new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
                    break;
                case 4:
                    weatherDrawable = new LightRainEffect(this, i);
                    break;
                case 5:
                    weatherDrawable = new Rainy(this, i);
                    break;
                // Types 6 and 7 both build Windy, and types 8 to 10 build Snowy, but each instance
                // is cached under its own type key.
                case 6:
                case 7:
                    weatherDrawable = new Windy(this, i);
                    break;
                case 8:
                case 9:
                case 10:
                    weatherDrawable = new Snowy(this, i);
                    break;
                default:
                    // Any other type gets the single lazily made EmptyPage, which is then cached
                    // under that type too.
                    if (this.emptyPage == null) {
                        this.emptyPage = new EmptyPage(this, i);
                    }
                    weatherDrawable = this.emptyPage;
                    break;
            }
            this.pageCache.put(valueOf, weatherDrawable);
        }
        return weatherDrawable;
    }

}
