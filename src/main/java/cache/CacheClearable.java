package cache;

/**
 * Something that holds cached ads and can drop them.
 */
public abstract class CacheClearable {
    public abstract void clear();
}
