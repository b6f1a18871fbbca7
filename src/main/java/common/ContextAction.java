package common;

import android.content.Context;

/**
 * One of the app's small deferred actions on a context, picked by kind. Kind 1 is the list-item
 * click event that precedes the interstitial ad (ClickHandler kind 1); the app keeps no statistics
 * back end, so it is recorded nowhere.
 */
public final class ContextAction {
    public final int kind;
    public final Context context;

    public ContextAction(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    public void invoke() {
    }
}
