/*
 * Wraps a caller-supplied ExecutorService in a SerialExecutorImpl, which runs submitted tasks one
 * after another, and exposes that single executor both directly and as a Kotlin coroutine
 * dispatcher built from it. A Handler bound to the main looper and a HandlerHolder that receives
 * this dispatcher are created along with the object.
 */
package app.dispatch;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

import androidx.work.impl.utils.SerialExecutorImpl;
import androidx.work.impl.utils.taskexecutor.SerialExecutor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

public final class DefaultThreadDispatcher implements ThreadDispatcher {
    /**
     * Bound to the main thread's Looper, so anything posted through it runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Field initializers run before the constructor body, so HandlerHolder receives this while
     * executor and coroutineDispatcher are not yet assigned.
     */
    public final HandlerHolder handlerHolder = new HandlerHolder(this);
    public final SerialExecutor executor;
    public final CoroutineDispatcher coroutineDispatcher;

    public DefaultThreadDispatcher(ExecutorService executorService) {
        this.executor = new SerialExecutorImpl(executorService);
        this.coroutineDispatcher = ExecutorsKt.from(this.executor);
    }

    /**
     * Returns the one instance built in the constructor instead of the interface default, which
     * would wrap the executor anew on every call.
     */
    @Override
    public final CoroutineDispatcher getCoroutineDispatcher() {
        return coroutineDispatcher;
    }

    @Override
    public final HandlerHolder getHandlerHolder() {
        return handlerHolder;
    }

    @Override
    public final SerialExecutor getExecutor() {
        return executor;
    }
}
