package com.fenvaro.weather.widget.bubble;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The app's seek bar of the "always ready" settings: a seek bar whose track colours are set
 * through {@link #getConfigBuilder()} and whose listener is told of each change, of the value when
 * the finger is lifted, and of the final value.
 */
public class BubbleSeekBar extends AppCompatSeekBar {

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    /** Track colours and bounds; {@link #build()} applies the colours that were set. */
    public final class ConfigBuilder {
        private Integer trackColor;
        private Integer secondTrackColor;

        public ConfigBuilder trackColor(int color) {
            trackColor = color;
            return this;
        }

        public ConfigBuilder secondTrackColor(int color) {
            secondTrackColor = color;
            return this;
        }

        /** Right-to-left: the bar fills from the right. */
        public ConfigBuilder rtl(boolean rtl) {
            setLayoutDirection(rtl ? LAYOUT_DIRECTION_RTL : LAYOUT_DIRECTION_LTR);
            return this;
        }

        public ConfigBuilder min(float min) {
            setMin(Math.round(min));
            return this;
        }

        public ConfigBuilder max(float max) {
            setMax(Math.round(max));
            return this;
        }

        public void build() {
            if (trackColor != null) {
                setProgressBackgroundTintList(ColorStateList.valueOf(trackColor));
            }
            if (secondTrackColor != null) {
                setProgressTintList(ColorStateList.valueOf(secondTrackColor));
                setThumbTintList(ColorStateList.valueOf(secondTrackColor));
            }
        }
    }

    private final ConfigBuilder configBuilder = new ConfigBuilder();
    private OnProgressChangedListener listener;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.onProgressChanged(BubbleSeekBar.this, progress, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.getProgressOnActionUp(BubbleSeekBar.this, getProgress(), getProgress());
                    listener.getProgressOnFinally(BubbleSeekBar.this, getProgress(), getProgress(), true);
                }
            }
        });
    }

    public ConfigBuilder getConfigBuilder() {
        return configBuilder;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    /** The bar draws no floating bubble, so scrolling its container needs no correction. */
    public void correctOffsetWhenContainerOnScrolling() {
    }
}
