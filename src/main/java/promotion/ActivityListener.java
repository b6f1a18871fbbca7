package promotion;

import android.app.Activity;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import net.fenvaro.android.xmlparser.widget.dialog.RateDialogHelper;

/**
 * Listener of a screen (the main screen): leaves it from the exit dialog, and keeps its content
 * below the status bar.
 */
public final class ActivityListener implements RateDialogHelper.Listener, OnApplyWindowInsetsListener {
    public final Activity activity;

    public ActivityListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onRate() {
    }

    @Override
    public void onExit() {
        activity.finish();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        v.setPadding(v.getPaddingLeft(), bars.top, v.getPaddingRight(), v.getPaddingBottom());
        return insets;
    }
}
