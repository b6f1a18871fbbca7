package pairs;

/**
 * Two values that belong together (e.g. a title and a detail colour).
 */
public class ValuePair<A, B> {
    public final A first;
    public final B second;

    public ValuePair(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
