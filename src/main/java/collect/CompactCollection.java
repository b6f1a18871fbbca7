package collect;

import java.util.ArrayList;

/** A list for the usually small collections of the app's Kotlin helpers. */
public class CompactCollection<E> extends ArrayList<E> {

    public CompactCollection() {
        super(1);
    }
}
