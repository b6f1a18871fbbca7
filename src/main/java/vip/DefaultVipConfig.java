package vip;

import android.app.Activity;

import com.fenvaro.weather.base.ApplicationWeatherBase;

/**
 * How the purchase page is offered: shown by the app on its own every so often (autoShow) or only
 * when the user asks for it.
 */
public final class DefaultVipConfig {
    public static final DefaultVipConfig DEFAULT = new DefaultVipConfig(false);

    public final boolean autoShow;

    public DefaultVipConfig(boolean autoShow) {
        this.autoShow = autoShow;
    }

    /** Opens the purchase page. */
    public static void open(Activity activity, Object entry) {
        activity.startActivities(ApplicationWeatherBase.getInstance().vipPageIntents());
    }
}
