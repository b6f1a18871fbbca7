package quicktips;

/**
 * Language switch of the header's quick tips: false for the languages the tip texts are written in.
 */
public final class TipsLanguageConfig {
    public static boolean needsTranslation;

    private TipsLanguageConfig() {
    }
}
