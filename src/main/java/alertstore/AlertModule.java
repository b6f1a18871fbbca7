package alertstore;

import java.util.List;

import alertaction.AlertAction;

/**
 * A feature module that brings reminder categories and actions to the alert store.
 */
public interface AlertModule {
    List<AlertCategory> categories();

    List<AlertAction> actions();
}
