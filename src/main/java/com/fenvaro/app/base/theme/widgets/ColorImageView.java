/*
 * Image view counterpart of the theme-aware button: the XML constructors keep the src and tint
 * attribute ids, and setTheme resolves them against the new theme, swapping the image first and
 * then applying the tint.
 */
package com.fenvaro.app.base.theme.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import weather.shared.app.base.theme.ThemeAware;
import weather.shared.app.base.theme.attrs.ThemeAttrUtils;

public class ColorImageView extends AppCompatImageView implements ThemeAware {

    public ColorImageView(Context context) {
        super(context);
    }

    /**
     * Declared after the first constructor, but field initialisers still run before every
     * constructor body, so the XML values assigned there are not overwritten.
     */
    private int attr_img = -1;
    private int attr_tint = -1;

    @Override
    public void setTheme(Resources.Theme theme) {
        if (attr_img != -1) {
            ThemeAttrUtils.applyImage(this, theme, attr_img);
        }
        if (attr_tint != -1) {
            ThemeAttrUtils.applyTint(this, theme, attr_tint);
        }
    }

    public ColorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attr_img = ThemeAttrUtils.getSrcAttr(attrs);
        attr_tint = ThemeAttrUtils.getTintAttr(attrs);
    }

    public ColorImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attr_img = ThemeAttrUtils.getSrcAttr(attrs);
        attr_tint = ThemeAttrUtils.getTintAttr(attrs);
    }

    @Override
    public View getView() {
        return this;
    }
}
