package appstate;

import android.app.Application;

import net.fenvaro.android.xmlparser.application.AbstractApplication;

/**
 * Whether the application carries the rating set-up (rateParams) the back-press rating flow needs.
 */
public final class AppStateChecker {
    private AppStateChecker() {
    }

    public static boolean isReady(Application application) {
        return application instanceof AbstractApplication;
    }
}
