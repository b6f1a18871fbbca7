package alertstore;

import java.util.List;

/**
 * A kind of reminder: its id (the AlertItem type) and the ids of the actions its rows offer.
 */
public interface AlertCategory {
    int id();

    List<Integer> actions();
}
