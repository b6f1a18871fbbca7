/*
 * Returns SdkExtensions.getExtensionVersion for the fixed extension id 1000000. SdkExtensions
 * exists only on Android 11 (API 30) and later.
 */
package sdkversion;

import android.os.ext.SdkExtensions;

public final class SdkVersions {
    public static int getExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }
}
