/*
 * Returns the context itself when it is an Application. Otherwise it returns its application
 * context, but only when that is an Application, so a wrapper-only chain gives null.
 */
package util;

import android.app.Application;
import android.content.Context;

/** Context helpers. */
public final class ContextUtils {

    private ContextUtils() {
    }

    /** The application a context belongs to, or null. */
    public static Application getApplication(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Application) {
            return (Application) context;
        }
        Context app = context.getApplicationContext();
        return app instanceof Application ? (Application) app : null;
    }
}
