package util;

/**
 * A pair of two values; for shared-element transitions a view and its transition name
 * (usable wherever an androidx {@link androidx.core.util.Pair} is expected).
 */
public class DialogKeyPair<F, S> extends androidx.core.util.Pair<F, S> {

    public DialogKeyPair(F first, S second) {
        super(first, second);
    }
}
