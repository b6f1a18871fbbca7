package chart;

import android.content.Context;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * Helpers of the AQI card's pollutant rows.
 */
public final class ChartUtils {
    private ChartUtils() {
    }

    /**
     * A tapped pollutant row: its value against the pollutant's limit, e.g. "35 / 75 (47%)". Shown
     * only while the card's context is still there.
     */
    public static void showValue(WeakReference<Context> context, int limit, double value) {
        Context c = context.get();
        if (c == null) {
            return;
        }
        String text = limit > 0
                ? String.format(Locale.getDefault(), "%.0f / %d (%d%%)", value, limit, Math.round(value * 100.0 / limit))
                : String.format(Locale.getDefault(), "%.0f", value);
        Toast.makeText(c, text, Toast.LENGTH_SHORT).show();
    }
}
