package dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.fenvaro.weather.base.R;

import java.lang.ref.WeakReference;

/**
 * The trend screen's UV index tip (uvIndexInfo tap): base_ultraviolet_info_dialog in a cancelable
 * dialog 85% of the screen wide. Nothing is shown once the activity is gone or finishing.
 */
public final class TrendDialog {
    private TrendDialog() {
    }

    public static void show(WeakReference<? extends Activity> activityRef) {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.base_ultraviolet_info_dialog, null, false);
        AlertDialog dialog = new AlertDialog.Builder(activity).setCancelable(true).create();
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(view);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.85);
            window.setAttributes(attributes);
        }
    }
}
