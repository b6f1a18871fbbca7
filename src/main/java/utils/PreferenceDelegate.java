package utils;

/**
 * The object the application hands to {@code UnitPreferences} at start-up; the preferences are
 * read and written through {@code UnitPreferences} itself.
 */
public class PreferenceDelegate {

    public PreferenceDelegate() {
    }
}
