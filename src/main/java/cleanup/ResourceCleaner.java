package cleanup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import density.DensityUtils;

/**
 * The app's single loading dialog (a spinner with a message). {@link #show} replaces any dialog
 * still showing; {@link #clear} and its aliases dismiss it and drop the reference, so a finished
 * screen is not kept.
 */
public final class ResourceCleaner {

    private static Dialog dialog;

    private ResourceCleaner() {
    }

    public static Dialog getDialog() {
        return dialog;
    }

    /** Shows the loading dialog with the message over the referenced screen, if it is still open. */
    public static void show(WeakReference<? extends Context> ref, String message) {
        clear();
        Context context = ref == null ? null : ref.get();
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        int padding = (int) DensityUtils.dpToPx(20f);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setPadding(padding, 0, 0, 0);
        content.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Dialog d = new Dialog(context);
        d.setContentView(content);
        d.setCanceledOnTouchOutside(false);
        d.show();
        dialog = d;
    }

    public static void showLoading(WeakReference<? extends Context> ref, String message) {
        show(ref, message);
    }

    /** Dismisses the loading dialog if one is showing. */
    public static void clear() {
        Dialog d = dialog;
        dialog = null;
        if (d != null) {
            try {
                if (d.isShowing()) {
                    d.dismiss();
                }
            } catch (RuntimeException ignored) {
                // The window of a destroyed screen is already gone.
            }
        }
    }

    public static void dismiss() {
        clear();
    }

    public static void dismissLoading() {
        clear();
    }

    public static void release() {
        clear();
    }

    public static void clean() {
        clear();
    }
}
