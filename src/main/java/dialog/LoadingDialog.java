package dialog;

import com.fenvaro.weather.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * Single shared loading dialog. It opens non-cancelable, a delayed task later makes it
 * back-cancelable, and DialogKeyListener decides whether back actually dismisses it.
 */
public final class LoadingDialog extends androidx.appcompat.app.AppCompatDialog {
    @SuppressLint("StaticFieldLeak")
    public static LoadingDialog instance;                                                           // Maintains a single instance of the dialog.
    public TextView messageView;                                                                    // Text shown to provide context for the purpose of the dialog.
    public ViewGroup contentView;                                                                   // Root content view for the dialog.
    public boolean dismissReady;                                                                    // Controls when the dialog may be dismissed.
    public BackCallback backCallback;                                                               // See {@code shouldDismiss}.

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Reuses the existing instance when there is one. Any exception while creating or showing is
     * printed and swallowed, so the result may be null.
     */
    public static LoadingDialog createAndShow(WeakReference weakReference) {
        try {
            if (instance == null) {
                LoadingDialog dialog = new LoadingDialog((Context) weakReference.get(), R.style.LoadingDialogStyle);

                // Stays false until a delayed task sets it, so back presses are consumed in the
                // meantime.
                dialog.dismissReady = false;
                instance = dialog;
            }

            instance.show();
            instance.setCanceledOnTouchOutside(false);
            instance.setCancelable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return instance;
    }

    /**
     * Shows the dialog and makes it back-cancelable after delay milliseconds, on a Handler bound
     * to the calling thread's looper.
     */
    public static LoadingDialog showForDuration(WeakReference<Context> weakReference, long delay) {
        if (instance == null) {
            instance = createAndShow(weakReference);
        } else {
            instance.show();
        }

        new Handler().postDelayed(new DialogReadyRunnable(), delay);
        return instance;
    }


    /**
     * Shows the dialog, allowing it to be dismissed after a short time, and only if the callback
     * allows it.
     *
     * @param weakReference reference to the context the dialog is shown in
     * @param callback      arbiter of dismissability
     * @return the shared dialog instance
     */
    public static LoadingDialog showWithCallback(WeakReference weakReference,
                                                 BackCallback callback) {
        if (instance == null) {
            instance = createAndShow(weakReference);
        } else {
            instance.show();
        }

        // 4000 ms: back is blocked for four seconds, and only then is the callback attached.
        new Handler().postDelayed(new TaskRunner(0, callback), 4000L);
        return instance;
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Clearing instance lets the next show call build a fresh dialog. A delayed task that runs
        // later finds null or a newer dialog.
        instance = null;
        backCallback = null;
    }

    public static void dismissInstance() {
        try {
            if (instance != null) {
                instance.dismiss();
                return;
            }
        } catch (Throwable th) {
            th.printStackTrace();
            return;
        }
        return;
    }

    public final void setMessage(String text) {
        if (messageView != null) {
            messageView.setText(text);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.layout_loading_dialog);
        if (getWindow() != null) {
            getWindow().getDecorView().setSystemUiVisibility(1280);
            getWindow().addFlags(Integer.MIN_VALUE);
            Display defaultDisplay = getWindow().getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            // 85% of the display width; a 1080 px display gives 918 px.
            attributes.width = (int) (defaultDisplay.getWidth() * 0.85d);
            getWindow().setAttributes(attributes);
        }

        messageView = (TextView) findViewById(R.id.loading_message);
        contentView = (ViewGroup) findViewById(R.id.loading_content_view);
        setOnKeyListener(new DialogKeyListener(this));
    }

    /**
     * Implement to control when the dialog is dismissible.
     *
     * @see LoadingDialog#showWithCallback(WeakReference, BackCallback) for usage.
     */
    public interface BackCallback {
        boolean shouldDismiss();
    }
}
