package secondary;

import adsplatform.AdsPlatform;

/**
 * The secondary ad platform (interstitial ads); its formats are registered by the application.
 */
public final class SecondaryPlatform extends AdsPlatform {
}
