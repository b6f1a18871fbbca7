package concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's shared executors: one for background/disk work, one for network, and the main thread. */
public final class AppExecutors {

    private static volatile AppExecutors instance;

    /** Background work off the main thread (disk, database, parsing). */
    public final ExecutorService backgroundExecutor;
    /**
     * Runs on the main thread: the source comparison's hourly preload tasks, which run on
     * backgroundExecutor, hand their lists to the adapters through it.
     */
    public final Executor background;
    public final ExecutorService diskIO;
    public final ExecutorService diskIo;
    public final ExecutorService ioExecutor;
    public final ExecutorService executor;
    /** Network requests. */
    public final ExecutorService networkIO;
    /** Runs on the main thread. */
    public final Executor mainThread;

    private AppExecutors() {
        ExecutorService io = Executors.newCachedThreadPool();
        this.backgroundExecutor = io;
        this.diskIO = io;
        this.diskIo = io;
        this.ioExecutor = io;
        this.executor = io;
        this.networkIO = Executors.newFixedThreadPool(3);
        Handler handler = new Handler(Looper.getMainLooper());
        this.mainThread = handler::post;
        this.background = this.mainThread;
    }

    public static AppExecutors getInstance() {
        if (instance == null) {
            synchronized (AppExecutors.class) {
                if (instance == null) {
                    instance = new AppExecutors();
                }
            }
        }
        return instance;
    }

    public static AppExecutors get() {
        return getInstance();
    }
}
