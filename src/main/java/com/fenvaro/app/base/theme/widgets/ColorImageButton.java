/*
 * Image button that re-resolves both its drawable and its tint from theme attributes whenever
 * setTheme is called. The source and tint attribute ids are captured from XML at construction, and
 * each is applied only if it was set.
 */
package com.fenvaro.app.base.theme.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import weather.shared.app.base.theme.ThemeAware;
import weather.shared.app.base.theme.attrs.ThemeAttrUtils;

public class ColorImageButton extends AppCompatImageButton implements ThemeAware {

    /**
     * -1 on either field means that attribute is not re-applied; both stay -1 for the Context-only
     * constructor.
     */
    private int attr_tint = -1;
    private int attr_drawable = -1;

    public ColorImageButton(Context context) {
        super(context);
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        // The drawable is replaced before the tint is applied, so the tint is set on the newly
        // resolved image.
        if (attr_drawable != -1) {
            ThemeAttrUtils.applyImage(this, theme, attr_drawable);
        }
        if (attr_tint != -1) {
            ThemeAttrUtils.applyTint(this, theme, attr_tint);
        }
    }

    public ColorImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        attr_drawable = ThemeAttrUtils.getSrcAttr(attrs);
        attr_tint = ThemeAttrUtils.getTintAttr(attrs);
    }

    public ColorImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attr_tint = ThemeAttrUtils.getTintAttr(attrs);
        attr_drawable = ThemeAttrUtils.getSrcAttr(attrs);
    }

    @Override
    public View getView() {
        return this;
    }
}
