package net.fenvaro.android.xmlparser.application;

import android.app.Application;

import androidx.core.util.Pair;

/**
 * Application base of the shared app library: keeps the running application and asks the app for
 * its rating parameters and store.
 */
public abstract class AbstractApplication extends Application {
    private static Application application;

    public static Application getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    /**
     * Rating parameters: &lt;package name, feedback email&gt;.
     */
    public abstract Pair<String, String> rateParams();

    /**
     * The store the app is published in: 0 Google Play, 1 another store.
     */
    public abstract int store();
}
