package lib.common.base.core.format;

import java.util.Locale;

/** Number formatting of the chart labels. */
public final class NumberFormatUtils {

    private NumberFormatUtils() {
    }

    /** Whole numbers without decimals, others with one decimal. */
    public static String formatValue(double value) {
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.format(Locale.getDefault(), "%.1f", value);
    }
}
