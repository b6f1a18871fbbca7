/*
 * A radio button that always reports itself as focused, so text set to marquee ellipsizing keeps
 * scrolling even when the button does not have focus.
 */
package com.fenvaro.app.base.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class MarqueeRadioButton extends AppCompatRadioButton {
    public MarqueeRadioButton(Context context) {
        super(context);
    }

    public MarqueeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
