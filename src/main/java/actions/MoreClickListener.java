package actions;

import android.view.View;

import app.weather.holder.WindyHolder;

/**
 * The radar card's "more" row (type 3): opens the full-screen radar like the card's menu icon.
 */
public final class MoreClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public MoreClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        new MenuClickListener(2, target).onClick(view);
    }
}
