package tasks;

/** Receives the Result of a request; the returned value is unused by the callers. */
public interface ResultHandler {
    Object onResult(Result result);
}
