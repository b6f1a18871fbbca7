package promotion;

import java.util.ArrayList;

/**
 * Told when the promotion list has loaded; returns true when it was taken.
 */
public interface AppInfoCallback {
    boolean onAppInfoLoaded(ArrayList<AppInfo> appInfos);
}
