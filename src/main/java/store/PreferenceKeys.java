package store;

/**
 * Keys of settings written outside the settings screens.
 */
public final class PreferenceKeys {
    /** The constellation the horoscope card shows. */
    public static final String constellationId = "setting_constellation_id";
}
