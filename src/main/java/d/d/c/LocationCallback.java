package d.d.c;

/** Told how a {@link LocationHelper} request goes; every method is optional. */
public abstract class LocationCallback {

    /** Locating began. */
    public void onStart() {
    }

    public void onSuccess(LocationResult result) {
    }

    public void onFailure() {
    }

    public void onLog(String log) {
    }
}
