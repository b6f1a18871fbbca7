package fenvaro.lib.weather.ui_helper.base_view.background;

import android.content.Context;

import com.fenvaro.weather.R;

/**
 * The renderer of a PicBackgroundView: the sunny-day background is shown until a scene picture
 * is loaded.
 */
public final class BackgroundRenderer extends ImageRenderer {
    public final PicBackgroundView owner;

    public BackgroundRenderer(PicBackgroundView view, Context context, int scene, int fadeDuration, int style) {
        super(view, context, scene, fadeDuration, style, R.drawable.bg_day_sunny);
        this.owner = view;
    }
}
