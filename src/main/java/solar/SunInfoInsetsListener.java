package solar;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.fenvaro.jpweatherinfo.sun.SunInfoActivity;

/**
 * Keeps the sun screen's content clear of the status and navigation bars by padding its root.
 */
public final class SunInfoInsetsListener implements OnApplyWindowInsetsListener {
    public final SunInfoActivity activity;

    public SunInfoInsetsListener(SunInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
