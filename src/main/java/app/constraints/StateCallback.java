/*
 * Callback that receives a work spec together with its computed constraint state.
 */
package app.constraints;

import androidx.work.impl.model.WorkSpec;

public interface StateCallback {

    void onResult(WorkSpec spec, ConstraintState state);
}
