package chart;

import android.content.Context;
import android.widget.Toast;

import com.fenvaro.air.ui.AqiDashHolder;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * Helpers of the AQI card's pollutant rows.
 */
public final class ChartUtils {
    private ChartUtils() {
    }

    /**
     * A tapped pollutant row: the pollutant (its index in the card, 0 PM2.5 ... 5 CO) with its
     * value, e.g. "PM10: 35". Shown only while the card's context is still there.
     */
    public static void showValue(WeakReference<Context> context, int pollutant, double value) {
        Context c = context.get();
        if (c == null) {
            return;
        }
        String text = String.format(Locale.getDefault(), "%s: %.0f", AqiDashHolder.NAMES[pollutant], value);
        Toast.makeText(c, text, Toast.LENGTH_SHORT).show();
    }
}
