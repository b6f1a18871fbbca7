package app.weather.callbacks2;

import java.util.Comparator;
import java.util.Locale;

import DataModels.AlertItem;

/**
 * Comparator for AlertItem: puts alerts matching the device's country code first.
 * Captured country code at construction time.
 */
public final class CountryFirstComparator implements Comparator {
    /**
     * Read once at construction, so later locale changes are not seen by this instance.
     */
    public final String countryCode = Locale.getDefault().getCountry();

    @Override
    public final int compare(final Object o1, final Object o2) {
        AlertItem a = (AlertItem) o1;
        AlertItem b = (AlertItem) o2;
        boolean aTarget = countryCode.equals(a.countryCode);
        boolean bTarget = countryCode.equals(b.countryCode);

        // Two matches, or two non-matches, compare equal, so a stable sort keeps their original
        // relative order.
        if (aTarget && bTarget) return 0;
        if (aTarget) return -1;
        if (bTarget) return 1;
        return 0;
    }
}
