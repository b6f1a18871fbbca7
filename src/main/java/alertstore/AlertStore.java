package alertstore;

import java.util.ArrayList;
import java.util.List;

import alertaction.AlertAction;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The reminder categories and actions the app's modules registered at start.
 */
public final class AlertStore {
    public static final MutableStateFlow<List<AlertCategory>> categories = StateFlowKt.MutableStateFlow(new ArrayList<>());
    public static final List<AlertAction> actions = new ArrayList<>();
    public static final List<Object> modules = new ArrayList<>();

    private AlertStore() {
    }

    /** Takes the modules given by the application; those that are AlertModules add their parts. */
    public static synchronized void registerModules(List<?> list) {
        ArrayList<AlertCategory> all = new ArrayList<>(categories.getValue());
        for (Object module : list) {
            modules.add(module);
            if (module instanceof AlertModule) {
                all.addAll(((AlertModule) module).categories());
                actions.addAll(((AlertModule) module).actions());
            }
        }
        categories.setValue(all);
    }
}
