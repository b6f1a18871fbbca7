/*
 * TaskGuard callback that casts its target to WeatherTaskHolder, invokes that holder's delegate
 * and always returns null.
 */
package app.weather.callbacks;

import guard.TaskGuard;
import work.WeatherTaskHolder;

public final class ExecutableTask implements TaskGuard.TaskCallback
{
    public final Object target;

    public ExecutableTask(Object target)
    {
        this.target = target;
    }

    @Override
    public Object execute()
    {
        ((WeatherTaskHolder) target).delegate.invoke();
        return null;
    }
}
