package ads;

import android.view.View;

/**
 * Brings a detail panel in: the view is made visible and grows from 80% to full size while it
 * fades in.
 */
public final class DetailAnimator {
    private DetailAnimator() {
    }

    public static void show(View view) {
        view.setAlpha(0f);
        view.setScaleX(0.8f);
        view.setScaleY(0.8f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(300L).start();
    }
}
