/*
 * Sorts AlertItems so that cities whose countryCode equals the default locale's country come
 * before all others.
 */
package com.fenvaro.weather.base.ui.activity;

import java.util.Comparator;
import java.util.Locale;

import DataModels.AlertItem;

public final class LocalCountryFirstComparator implements Comparator {
    public final String localCountry = Locale.getDefault().getCountry();

    @Override
    public int compare(Object city1, Object city2) {
        final String country1 = ((AlertItem) city1).countryCode;
        final String country2 = ((AlertItem) city2).countryCode;
        // Both or neither local gives 0. With local country "JP": JP against US gives -1, US
        // against JP gives 1, and US against FR gives 0.
        if (!localCountry.equals(country1) || !localCountry.equals(country2)) {
            if (localCountry.equals(country1)) {
                return -1;
            } else if (localCountry.equals(country2)) {
                return 1;
            } else {
                return 0;
            }
        }
        return 0;
    }
}
