/*
 * Replaces the launcher's dynamic shortcuts with the given ones, cut to the per-activity maximum;
 * a null manager or a null or empty list changes nothing.
 */
package shortcut;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import java.util.List;

/**
 * Publishes the app's dynamic launcher shortcuts, no more than the launcher allows.
 */
public final class ShortcutPublisher {

    private ShortcutPublisher() {
    }

    public static void publish(ShortcutManager shortcutManager, List<ShortcutInfo> shortcutInfos) {
        if (shortcutManager == null || shortcutInfos == null || shortcutInfos.isEmpty()) {
            return;
        }
        int max = shortcutManager.getMaxShortcutCountPerActivity();
        // With 6 shortcuts and a maximum of 4, only the first 4 are published.
        List<ShortcutInfo> list = shortcutInfos.size() > max ? shortcutInfos.subList(0, max) : shortcutInfos;
        shortcutManager.setDynamicShortcuts(list);
    }
}
