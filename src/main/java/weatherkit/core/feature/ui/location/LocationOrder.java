package weatherkit.core.feature.ui.location;

import java.util.ArrayList;
import java.util.List;

/** The order of the saved cities in the city list (positions). */
public final class LocationOrder {

    public static final List<Integer> order = new ArrayList<>();

    private LocationOrder() {
    }
}
