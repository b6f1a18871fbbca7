/*
 * Looks up the Play services package through PackageManager and reports one of four status codes.
 * Presence is tested first, then version, then the enabled flag, so a package that is both too old
 * and disabled reports 2, not 3.
 */
package app.playservices;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Tells whether Google Play services is on the device in a version the map can use: 0 available,
 * 1 missing, 2 too old, 3 disabled.
 */
public class PlayServicesChecker {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
    public static final int SERVICE_DISABLED = 3;

    public static final PlayServicesChecker instance = new PlayServicesChecker();

    /**
     * A null context counts as missing. Example: a minVersionCode of 12451000 against an installed
     * 12000000 returns 2.
     */
    public int checkAvailability(Context context, int minVersionCode) {
        if (context == null) {
            return SERVICE_MISSING;
        }
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(PlayServicesConstants.PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return SERVICE_MISSING;
        }
        // getLongVersionCode exists only from API 28; older releases offer only the int
        // versionCode.
        long version = Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
        if (version < minVersionCode) {
            return SERVICE_VERSION_UPDATE_REQUIRED;
        }
        if (info.applicationInfo != null && !info.applicationInfo.enabled) {
            return SERVICE_DISABLED;
        }
        return SUCCESS;
    }
}
