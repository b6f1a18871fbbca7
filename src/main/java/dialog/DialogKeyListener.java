/*
 * Lets the loading dialog swallow back-key presses until it is ready to close, asking its optional
 * BackCallback first.
 */
package dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final LoadingDialog loadingDialog;                                                       // The dialog being managed.

    public DialogKeyListener(LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int n, KeyEvent keyEvent) {
        LoadingDialog loadingDialog = this.loadingDialog;
        boolean b = false;
        // 4 is KEYCODE_BACK and 0 is ACTION_DOWN; other keys and the key-up return false and pass
        // through.
        if (n == 4) {
            if (keyEvent.getAction() == 0) {
                LoadingDialog.BackCallback callback = loadingDialog.backCallback;
                if (callback != null && loadingDialog.dismissReady) {
                    // Once shouldDismiss returns false, dismissReady stays false and later presses
                    // are consumed without asking again.
                    loadingDialog.dismissReady = callback.shouldDismiss();
                }
                return !loadingDialog.dismissReady;
            }
        }

        return b;
    }
}
