package dialog;

public final class DialogReadyRunnable implements Runnable {
    @Override
    public final void run() {
        // Acts on whatever instance is current when it runs; null means the dialog was already
        // dismissed.
        LoadingDialog ld = LoadingDialog.instance;
        if (ld != null) {
            ld.setCanceledOnTouchOutside(false);
            LoadingDialog.instance.setCancelable(true);
            LoadingDialog.instance.dismissReady = true;
        }
    }
}
