package env;

import android.os.Build;

/**
 * The device's platform level. Runtime permissions exist above legacySdkInt (API 22); below,
 * permissions are granted at install time.
 */
public final class DeviceInfo {
    public static final int sdkInt = Build.VERSION.SDK_INT;
    public static final int legacySdkInt = Build.VERSION_CODES.LOLLIPOP_MR1;

    private DeviceInfo() {
    }
}
