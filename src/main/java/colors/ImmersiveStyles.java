/*
 * Created once when the class loads, and shared by every caller.
 */
package colors;

import di.ImmersiveColorInfo;

/**
 * The app's one ImmersiveColorInfo.
 */
public final class ImmersiveStyles {
    public static final ImmersiveColorInfo instance = new ImmersiveColorInfo();

    private ImmersiveStyles() {
    }
}
