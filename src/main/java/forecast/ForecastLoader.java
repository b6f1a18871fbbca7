package forecast;

import android.app.Activity;
import android.content.Context;

import com.fenvaro.weather.ui.activity.ActivityWindDirection;

import java.lang.ref.WeakReference;

import ads.UnitPreferences;

/**
 * Opens the wind detail of one forecast entry (an hour, or a day when daily) of the current city.
 */
public final class ForecastLoader {
    private ForecastLoader() {
    }

    public static void openDetail(WeakReference<Context> contextRef, String entryId, boolean daily) {
        Context context = contextRef == null ? null : contextRef.get();
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) return;
        ActivityWindDirection.actionStart((Activity) context, daily, UnitPreferences.getCurrentCityId(), entryId);
    }
}
