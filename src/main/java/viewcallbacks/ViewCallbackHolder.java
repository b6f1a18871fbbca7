package viewcallbacks;

import java.util.ArrayList;

/**
 * The callbacks attached to one view (kept in its tag); ViewAndDateUtils.invokeViewCallbacks runs
 * them from the last to the first.
 */
public final class ViewCallbackHolder {

    public interface ViewCallback {
        void call();
    }

    public final ArrayList<ViewCallback> callbacks = new ArrayList<>();
}
