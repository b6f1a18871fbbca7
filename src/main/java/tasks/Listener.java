package tasks;

/** Told the outcome of the WWO and WB source requests. */
public interface Listener {
    void onWwoSuccess(Object data);

    void onWwoError(Throwable error);

    void onWbSuccess(Object data);

    void onWbError(Throwable error);
}
