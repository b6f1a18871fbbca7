package tertiary;

import adsplatform.AdsPlatform;

/**
 * The tertiary ad platform (native ads); its formats are registered by the application.
 */
public final class TertiaryPlatform extends AdsPlatform {
}
