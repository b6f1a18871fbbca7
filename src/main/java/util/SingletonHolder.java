package util;

import kotlin.jvm.functions.Function1;

/**
 * Holds the one instance of T, made on first use from an argument A (usually the application).
 */
public class SingletonHolder<T, A> {

    private Function1<? super A, ? extends T> creator;
    private volatile T instance;

    public SingletonHolder(Function1<? super A, ? extends T> creator) {
        this.creator = creator;
    }

    public final T getInstance(A arg) {
        T value = instance;
        if (value != null) {
            return value;
        }
        synchronized (this) {
            if (instance == null) {
                instance = creator.invoke(arg);
                creator = null;
            }
            return instance;
        }
    }

    public final T get(A arg) {
        return getInstance(arg);
    }
}
