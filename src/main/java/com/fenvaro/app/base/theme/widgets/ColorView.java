/*
 * Plain view used as a themed colour block: the XML constructors keep its background attribute id,
 * and setTheme animates the background colour to the value resolved from the new theme instead of
 * setting it at once.
 */
package com.fenvaro.app.base.theme.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import weather.shared.app.base.theme.ThemeAware;
import weather.shared.app.base.theme.attrs.ThemeAttrUtils;

public class ColorView extends View implements ThemeAware {

    /**
     * -1 means no themed background, so setTheme does nothing; the Context-only constructor leaves
     * it that way.
     */
    private int attr_background = -1;

    public ColorView(Context context) {
        super(context);
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        if (attr_background != -1) {
            ThemeAttrUtils.animateBackgroundColor(this, theme, attr_background, 200);
        }
    }

    public ColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attr_background = ThemeAttrUtils.getBackgroundAttr(attrs);
    }

    public ColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attr_background = ThemeAttrUtils.getBackgroundAttr(attrs);
    }

    @Override
    public View getView() {
        return this;
    }
}
