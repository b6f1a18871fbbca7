package lib.common.base.core.theme;

import weather.shared.app.base.theme.ThemeAware;

/** A view that restyles itself from theme attributes when the app's theme changes. */
public interface Themeable extends ThemeAware {
}
