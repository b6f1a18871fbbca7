package app.dispatch;

import java.util.concurrent.Executor;

/**
 * The main-thread executor of a dispatcher: runs each task on the dispatcher's main handler.
 */
public final class HandlerHolder implements Executor {
    public final DefaultThreadDispatcher dispatcher;

    public HandlerHolder(DefaultThreadDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void execute(Runnable runnable) {
        dispatcher.mainHandler.post(runnable);
    }
}
