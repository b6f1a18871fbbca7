package app.dispatch;

import executors.TaskDispatcher;
import executors.TaskDispatchers;

import serial.ServiceExecutor;

/**
 * Both defaults go through getExecutor(), so an implementation only has to supply the executor and
 * the handler holder.
 */
public interface ThreadDispatcher {
    default TaskDispatcher getCoroutineDispatcher() {
        return TaskDispatchers.from(getExecutor());
    }

    default void post(Runnable runnable) {
        getExecutor().execute(runnable);
    }

    HandlerHolder getHandlerHolder();

    ServiceExecutor getExecutor();
}
