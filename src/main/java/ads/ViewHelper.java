package ads;

import android.view.View;

/** Redraws a card whose size or content was just changed in place. */
public final class ViewHelper {
    private ViewHelper() {
    }

    public static void refresh(View view) {
        if (view == null) return;
        view.setVisibility(View.VISIBLE);
        view.requestLayout();
        view.invalidate();
    }
}
