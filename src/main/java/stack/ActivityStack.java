package stack;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's open activities, oldest first. Screens add themselves when created and remove
 * themselves when destroyed. The list may be changed while it is being walked.
 */
public final class ActivityStack {

    public static final List<Activity> activities = new CopyOnWriteArrayList<>();

    private static final ActivityStack INSTANCE = new ActivityStack();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void push(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void add(Activity activity) {
        push(activity);
    }

    public void pop(Activity activity) {
        activities.remove(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    /** The most recent open activity of exactly this class, or null. */
    public Activity getActivity(Class<?> cls) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    public Activity findActivity(Class<?> cls) {
        return getActivity(cls);
    }

    public Activity top() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void finishAll() {
        for (Activity activity : activities) {
            activities.remove(activity);
            activity.finish();
        }
    }

    /** Finishes every open activity whose class is not one of {@code keep}. */
    public void restoreStack(List<? extends Class<?>> keep) {
        for (Activity activity : activities) {
            if (!keep.contains(activity.getClass())) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    /** Finishes every open activity that is not of class {@code cls}. */
    public void resetTo(Class<?> cls) {
        for (Activity activity : activities) {
            if (!activity.getClass().equals(cls)) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }
}
