package v2;

/**
 * Holds the one instance of T, made from the first argument it is asked with.
 */
public class AdsPrefsKey<T, A> {
    public interface Creator<T, A> {
        T create(A arg);
    }

    private final Creator<T, A> creator;
    private volatile T instance;

    public AdsPrefsKey(Creator<T, A> creator) {
        this.creator = creator;
    }

    public T getInstance(A arg) {
        T value = instance;
        if (value != null) {
            return value;
        }
        synchronized (this) {
            if (instance == null) {
                instance = creator.create(arg);
            }
            return instance;
        }
    }
}
