package tasks;

/** The outcome of a source request: success with its data, or failure with its error. */
public interface Result {
    boolean isSuccess();

    Object getData();

    Throwable getError();
}
