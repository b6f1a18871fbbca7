/*
 * Hands out one fair ReentrantLock per absolute file path, so threads working on the same file
 * take turns. lockFile blocks until the calling thread holds the lock. unlockFile must later be
 * called by that same thread for the same path.
 */
package app.download;

import com.fenvaro.weather.base.ApplicationWeatherBase;

import fenvaro.lib.weather.weather_data.WeatherAppContext;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class FileLockManager {
    /**
     * 文件锁集合，保证每个文件独占一个锁
     */
    public static final HashMap<String, ReentrantLock> fileLocks = new HashMap<>();

    /**
     * Creates the path's lock on first use. It then waits on that lock outside the map monitor, so
     * waiting on one file does not hold up callers for other files.
     */
    public static void lockFile(final File file) {
        final String key = file.getAbsolutePath();
        ReentrantLock lock;
        // Lookup and insert share one monitor, so two threads can't create separate locks for the
        // same path. This class never removes entries.
        synchronized (fileLocks) {
            lock = fileLocks.get(key);
            if (lock == null) {
                lock = new ReentrantLock(true);
                fileLocks.put(key, lock);
            }
        }
        ApplicationWeatherBase app = WeatherAppContext.application;
        // 锁定该文件
        lock.lock();
    }

    public static void unlockFile(final File file) {
        final String key = file.getAbsolutePath();
        ReentrantLock lock;
        synchronized (fileLocks) {
            lock = fileLocks.get(key);
        }
        // A path that was never locked has no entry, so unlocking it does nothing. Unlocking from
        // a thread that does not hold the lock throws IllegalMonitorStateException.
        if (lock != null) {
            ApplicationWeatherBase app = WeatherAppContext.application;
            lock.unlock();
        }
    }
}
