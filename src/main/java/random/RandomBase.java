/*
 * An abstract random source whose subclasses supply the underlying java.util.Random.
 */
package random;

import java.util.Random;

public abstract class RandomBase extends RandomSources {

    public abstract Random getRandom();
}
