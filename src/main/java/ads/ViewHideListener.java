package ads;

import android.view.View;

public final class ViewHideListener extends com.facebook.rebound.b_2 {
    public final View view;

    public ViewHideListener(View view) {
        this.view = view;
    }

    /**
     * Sets the same scale on both axes, then hides the view whatever the value.
     */
    @Override
    public final void a(com.facebook.rebound.c_2 spring) {
        float value = (float) spring.c.a;
        view.setScaleX(value);
        view.setScaleY(value);
        view.setVisibility(View.GONE);
    }
}
