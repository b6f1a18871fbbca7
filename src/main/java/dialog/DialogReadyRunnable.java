package dialog;

public final class DialogReadyRunnable implements Runnable {
    private final LoadingDialog owner = LoadingDialog.instance;

    @Override
    public final void run() {
        // Acts only if the instance current at creation is still current when it runs; null
        // means the dialog was already dismissed.
        LoadingDialog ld = LoadingDialog.instance;
        if (ld != null && ld == owner) {
            ld.setCanceledOnTouchOutside(false);
            ld.setCancelable(true);
            ld.dismissReady = true;
        }
    }
}
