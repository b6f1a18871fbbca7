package com.fenvaro.app.base.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * A layout holding the given layout resource that tells when the soft keyboard is hidden: its
 * height growing by more than a quarter counts as the keyboard going away.
 */
public class MeasuredLayout extends FrameLayout {

    public interface OnKeyboardHideListener {
        /** @param isVisible true when the keyboard was just hidden (the layout grew back) */
        void onKeyboardHide(boolean isVisible);
    }

    private OnKeyboardHideListener listener;

    public MeasuredLayout(Context context, AttributeSet attrs, int layoutId) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(layoutId, this, true);
    }

    public void setOnKeyboardHideListener(OnKeyboardHideListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener != null && oldh > 0 && h - oldh > oldh / 4) {
            listener.onKeyboardHide(true);
        }
    }
}
