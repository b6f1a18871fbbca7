/*
 * Exposes the app-wide executors under several names. Every background alias returns the diskIO
 * executor of AppExecutors, and both main aliases return its mainThread executor. Each is looked
 * up on every call, not stored here.
 */
package lib.weather.base.core.utils;

import java.util.concurrent.Executor;

import concurrent.AppExecutors;

/** The shared executors: background (disk/IO) work and the main thread. */
public final class ThreadPools {

    /**
     * Created eagerly; the class holds no state of its own.
     */
    private static final ThreadPools INSTANCE = new ThreadPools();

    private ThreadPools() {
    }

    public static ThreadPools getInstance() {
        return INSTANCE;
    }

    public Executor ioExecutor() {
        return AppExecutors.getInstance().diskIO;
    }

    public Executor getIoExecutor() {
        return ioExecutor();
    }

    public Executor getExecutor() {
        return ioExecutor();
    }

    public Executor background() {
        return ioExecutor();
    }

    public Executor mainExecutor() {
        return AppExecutors.getInstance().mainThread;
    }

    public Executor mainThread() {
        return mainExecutor();
    }
}
