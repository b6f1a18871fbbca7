/*
 * Both methods read through ApplicationWeatherBase.getInstance() instead of a caller's context.
 */
package resutil;

import com.fenvaro.weather.base.ApplicationWeatherBase;

/** Reads app strings without a context at hand. */
public class ResourceStrings {

    public ResourceStrings() {
    }

    public static String getString(int resId) {
        return ApplicationWeatherBase.getInstance().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        // formatArgs fill the string's placeholders, as with Context.getString.
        return ApplicationWeatherBase.getInstance().getString(resId, formatArgs);
    }
}
