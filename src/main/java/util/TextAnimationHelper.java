package util;

import android.view.View;

/** Text view animations. */
public final class TextAnimationHelper {

    private TextAnimationHelper() {
    }

    /** Fades the text out over 300 ms. */
    public static void animateText(View view) {
        if (view != null) {
            view.animate().alpha(0f).setDuration(300).start();
        }
    }
}
