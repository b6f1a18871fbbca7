package app.view.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class MeasureRunnable extends Object implements Runnable {

    public final ViewTransitionAdapter adapter;

    public final View view;

    public final Runnable action;

    public MeasureRunnable(final ViewTransitionAdapter adapter, final View view, final Runnable action) {
        this.adapter = adapter;
        this.view = view;
        this.action = action;
    }

    @Override
    public final void run() {
        final var view = this.view;
        final var parent = view.getParent();
        final var vg = parent instanceof ViewGroup v ? v : null;
        // Without a ViewGroup parent the view is neither measured nor tagged, and the action does
        // not run.
        if (vg != null) {
            // The view is tagged while it is measured against its parent and the action runs.
            view.setTag(R.id.transitionKey, Boolean.TRUE);
            // The parent's measured sizes, as exact measure specs, serve as the measure specs.
            view.measure(View.MeasureSpec.makeMeasureSpec(vg.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(vg.getMeasuredHeight(), View.MeasureSpec.EXACTLY));
            action.run();
            view.setTag(R.id.transitionKey, null);
        }
    }
}
