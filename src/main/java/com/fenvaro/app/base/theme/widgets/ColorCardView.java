/*
 * Card whose background colour follows the app theme: the XML constructors record the background
 * attribute id from the layout, and each later setTheme call resolves it against the given theme
 * and applies it as the card background. getView hands the view itself to theme code that works
 * through ThemeAware.
 */
package com.fenvaro.app.base.theme.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import weather.shared.app.base.theme.ThemeAware;
import weather.shared.app.base.theme.attrs.ThemeAttrUtils;

public class ColorCardView extends CardView implements ThemeAware {

    /**
     * Attribute id taken from XML; -1 means none, and the Context-only constructor leaves it at
     * -1, so setTheme then does nothing.
     */
    private int attr_background = -1;

    public ColorCardView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        if (attr_background != -1) {
            ThemeAttrUtils.applyCardBackground(this, theme, attr_background);
        }
    }

    public ColorCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        attr_background = ThemeAttrUtils.getBackgroundAttr(attrs);
    }

    public ColorCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attr_background = ThemeAttrUtils.getBackgroundAttr(attrs);
    }

    @Override
    public View getView() {
        return this;
    }

}
