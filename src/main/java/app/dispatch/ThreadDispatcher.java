/*
 * Describes where work runs: implementers supply a serial executor and a HandlerHolder, and the
 * default methods route posting and coroutine dispatch through that executor.
 */
package app.dispatch;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

import androidx.work.impl.utils.taskexecutor.SerialExecutor;

public interface ThreadDispatcher {
    default CoroutineDispatcher getCoroutineDispatcher() {
        return ExecutorsKt.from(getExecutor());
    }

    default void post(Runnable runnable) {
        getExecutor().execute(runnable);
    }

    HandlerHolder getHandlerHolder();

    SerialExecutor getExecutor();
}
