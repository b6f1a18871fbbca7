package guard;

/**
 * Holds the callback type of a guarded task: execute runs the task's work and returns its result
 * (null when it has none).
 */
public final class TaskGuard {
    private TaskGuard() {
    }

    public interface TaskCallback {
        Object execute();
    }
}
