package primary;

import adsplatform.AdsPlatform;

/**
 * The primary ad platform (banner ads); its formats are registered by the application.
 */
public final class PrimaryPlatform extends AdsPlatform {
}
