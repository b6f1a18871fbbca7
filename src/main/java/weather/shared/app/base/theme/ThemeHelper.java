/*
 * Walks a view tree depth first from the root, calling setTheme on every ThemeAware view and then
 * recursing into each ViewGroup's children, so a parent is restyled before its children; a null
 * root or child is skipped.
 */
package weather.shared.app.base.theme;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

/** Applies a theme to every theme-aware view of a view tree. */
public final class ThemeHelper {

    private ThemeHelper() {
    }

    public static void applyTheme(View root, Resources.Theme theme) {
        if (root == null) {
            return;
        }
        if (root instanceof ThemeAware) {
            ((ThemeAware) root).setTheme(theme);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTheme(group.getChildAt(i), theme);
            }
        }
    }
}
