package app.dispatch;

import executors.TaskDispatcher;
import executors.TaskDispatchers;

import serial.ServiceExecutor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

/**
 * Wraps the executor once, in the constructor. getCoroutineDispatcher returns that one dispatcher,
 * unlike the interface default, which builds a new one on every call. The main handler is bound to
 * the main looper.
 */
public final class DefaultThreadDispatcher implements ThreadDispatcher {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final HandlerHolder handlerHolder = new HandlerHolder(this);
    public final ServiceExecutor executor;
    public final TaskDispatcher coroutineDispatcher;

    public DefaultThreadDispatcher(ExecutorService executorService) {
        this.executor = new ServiceExecutor(executorService);
        this.coroutineDispatcher = TaskDispatchers.from(this.executor);
    }

    @Override
    public final TaskDispatcher getCoroutineDispatcher() {
        return coroutineDispatcher;
    }

    @Override
    public final HandlerHolder getHandlerHolder() {
        return handlerHolder;
    }

    @Override
    public final ServiceExecutor getExecutor() {
        return executor;
    }
}
