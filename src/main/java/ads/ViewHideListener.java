/*
 * Spring listener that copies each spring value into the view's X and Y scale and sets the view
 * GONE on every update.
 */
package ads;

import android.view.View;

public final class ViewHideListener extends com.facebook.rebound.SimpleSpringListener {
    public final View view;

    public ViewHideListener(View view) {
        this.view = view;
    }

    @Override
    public final void onSpringUpdate(com.facebook.rebound.Spring spring) {
        float value = (float) spring.getCurrentValue();
        view.setScaleX(value);
        view.setScaleY(value);
        view.setVisibility(View.GONE);
    }
}
