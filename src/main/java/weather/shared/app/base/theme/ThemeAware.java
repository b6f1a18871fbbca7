package weather.shared.app.base.theme;

import android.content.res.Resources;
import android.view.View;

/** A view that restyles itself from theme attributes when the app's theme changes. */
public interface ThemeAware {

    /** Re-reads the view's theme-dependent attributes from the theme. */
    void setTheme(Resources.Theme theme);

    View getView();
}
