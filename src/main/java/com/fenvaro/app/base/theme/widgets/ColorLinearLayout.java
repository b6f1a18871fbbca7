/*
 * LinearLayout whose background follows the theme, optionally with an animated change.
 * Construction from XML stores the background attribute id and, in the two-argument constructor,
 * an animation flag from the shared AnyView styleable; setTheme passes both to the theme
 * utilities.
 */
package com.fenvaro.app.base.theme.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import weather.shared.app.base.ViewStyleables;
import weather.shared.app.base.theme.ThemeAware;
import weather.shared.app.base.theme.attrs.ThemeAttrUtils;

public class ColorLinearLayout extends LinearLayout implements ThemeAware {

    private int attr_background = -1;
    /**
     * In the two-argument constructor this defaults to true when the XML leaves the attribute
     * unset.
     */
    private boolean anim_background = false;

    public ColorLinearLayout(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        if (attr_background != -1) {
            // The animation call comes first and receives the flag, then applyBackground sets the
            // background for the same attribute.
            ThemeAttrUtils.animateBackground(this, theme, attr_background, anim_background);
            ThemeAttrUtils.applyBackground(this, theme, attr_background);
        }
    }

    public ColorLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        attr_background = ThemeAttrUtils.getBackgroundAttr(attrs);
        final TypedArray a = context.obtainStyledAttributes(attrs, ViewStyleables.AnyView);
        anim_background = a.getBoolean(ViewStyleables.AnyView_anim_background, true);
        // Recycling returns the TypedArray to the system pool, so it must not be read after this.
        a.recycle();
    }

    public ColorLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attr_background = ThemeAttrUtils.getBackgroundAttr(attrs);
    }

    @Override
    public View getView() {
        return this;
    }
}
