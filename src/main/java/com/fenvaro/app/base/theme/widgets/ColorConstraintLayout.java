/*
 * ConstraintLayout that re-colours its background on each setTheme call, using the background
 * attribute id read from its XML attributes at construction. Unlike the card variant it sets a
 * plain view background through applyBackground.
 */
package com.fenvaro.app.base.theme.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import weather.shared.app.base.theme.ThemeAware;
import weather.shared.app.base.theme.attrs.ThemeAttrUtils;

public class ColorConstraintLayout extends ConstraintLayout implements ThemeAware {

    /**
     * Stays -1 until an XML constructor stores the id; at -1 setTheme skips the lookup, so
     * instances built from a Context alone never re-theme.
     */
    private int attr_background = -1;

    public ColorConstraintLayout(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        if (attr_background != -1) {
            ThemeAttrUtils.applyBackground(this, theme, attr_background);
        }
    }

    public ColorConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        attr_background = ThemeAttrUtils.getBackgroundAttr(attrs);
    }

    public ColorConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attr_background = ThemeAttrUtils.getBackgroundAttr(attrs);
    }

    @Override
    public View getView() {
        return this;
    }
}
