package app.constraints;

import work.TaskSpec;

public interface StateCallback {

    /**
     * Delivers a constraint state together with the task spec it belongs to.
     */
    void onResult(TaskSpec spec, ConstraintState state);
}
