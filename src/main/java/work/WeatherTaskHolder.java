package work;

import kotlin.jvm.functions.Function0;

/**
 * Holds the work of one weather task; running the task invokes delegate.
 */
public final class WeatherTaskHolder {
    public final Function0<?> delegate;

    public WeatherTaskHolder(Function0<?> delegate) {
        this.delegate = delegate;
    }
}
