/*
 * Text view whose background and text colour are re-resolved from theme attributes on every
 * setTheme call, using attribute ids read from XML at construction. It also reports itself as
 * focused at all times through its isFocused override.
 */
package com.fenvaro.app.base.theme.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import weather.shared.app.base.ViewStyleables;
import weather.shared.app.base.theme.ThemeAware;
import weather.shared.app.base.theme.attrs.ThemeAttrUtils;

public class ColorTextView extends AppCompatTextView implements ThemeAware {

    public ColorTextView(Context context) {
        super(context);
    }

    /**
     * Holds the background attribute id, not a text drawable; setTheme feeds it to
     * applyBackground, and -1 disables that step.
     */
    private int attr_drawable = -1;
    private int attr_textColor = -1;
    /**
     * Read only by the three-argument constructor, from the AnyView text_focused attribute with a
     * default of false.
     */
    private boolean attr_alwaysFocused = false;

    @Override
    public void setTheme(Resources.Theme theme) {
        if (attr_drawable != -1) {
            ThemeAttrUtils.applyBackground(this, theme, attr_drawable);
        }
        if (attr_textColor != -1) {
            ThemeAttrUtils.applyTextColor(this, theme, attr_textColor);
        }
    }

    public ColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attr_drawable = ThemeAttrUtils.getBackgroundAttr(attrs);
        attr_textColor = ThemeAttrUtils.getTextColorAttr(attrs);
    }

    public ColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attr_drawable = ThemeAttrUtils.getBackgroundAttr(attrs);
        attr_textColor = ThemeAttrUtils.getTextColorAttr(attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, ViewStyleables.AnyView);
        attr_alwaysFocused = a.getBoolean(ViewStyleables.AnyView_text_focused, false);
        a.recycle();
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Returns true whatever the view's real focus state or the stored flag.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
