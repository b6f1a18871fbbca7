package quaternary;

import adsplatform.AdsPlatform;

/**
 * The quaternary ad platform (app-open ads); its formats are registered by the application.
 */
public final class QuaternaryPlatform extends AdsPlatform {
}
