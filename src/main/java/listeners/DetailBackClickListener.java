package listeners;

import android.app.Activity;
import android.view.View;

/**
 * The back button of a screen's title bar (current weather, detail, health item, share): leaves the
 * screen as the back key does. kind is the screen's number (0 current, 11 share, 13 health item,
 * 14 detail); all of them go back the same way.
 */
public final class DetailBackClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public DetailBackClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
