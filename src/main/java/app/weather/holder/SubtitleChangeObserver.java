/*
 * Observer that mirrors a subtitle value onto an AdHolder. A null value hides the container; any
 * other string shows the container and becomes the body text.
 */
package app.weather.holder;

import android.view.View;

import androidx.lifecycle.Observer;

public final class SubtitleChangeObserver implements Observer {
    public final AdHolder mHolder;

    public SubtitleChangeObserver(AdHolder holder) {
        mHolder = holder;
    }

    @Override
    public void onChanged(Object item) {
        String subtitle = (String) item;
        // Until both views exist, each update is ignored.
        if (mHolder.adBody != null && mHolder.adContainer != null) {
            if (subtitle == null) {
                mHolder.adContainer.setVisibility(View.GONE);
            } else {
                mHolder.adContainer.setVisibility(View.VISIBLE);
                mHolder.adBody.setText(subtitle);
            }
        }
    }
}
