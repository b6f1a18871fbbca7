package common;

import android.view.View;

/**
 * Click listener of a detail panel laid over other views: it takes the click so that it does not
 * fall through to the views below.
 */
public final class DetailClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    }
}
