package collections;

/** Iterable helpers. */
public final class IterableHelpers {

    private IterableHelpers() {
    }

    /** Whether the iterable holds the element (equals); false for null. */
    public static <T> boolean contains(Iterable<? extends T> iterable, T element) {
        if (iterable == null) {
            return false;
        }
        for (T item : iterable) {
            if (item == null ? element == null : item.equals(element)) {
                return true;
            }
        }
        return false;
    }
}
