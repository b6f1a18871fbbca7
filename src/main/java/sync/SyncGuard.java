package sync;

/**
 * Holds the callback type of a synchronised task: execute runs the task's work and returns its
 * result (null when it has none).
 */
public final class SyncGuard {
    private SyncGuard() {
    }

    public interface TaskCallback {
        Object execute();
    }
}
