/*
 * Converts androidx view/name pairs into platform scene-transition ActivityOptions and wraps them
 * in a builder. sceneTransition does the conversion, makeSceneTransition and build both return the
 * subclass wrapping its result, and TransitionOptions in the same package also reuses
 * sceneTransition.
 */
package transition;

import android.app.Activity;
import android.app.ActivityOptions;
import android.view.View;

import androidx.core.util.Pair;

/** Scene transition options for starting a screen with shared elements (view, transition name). */
public class ActivityOptionsBuilder {

    /**
     * Both fields hold the same options object, set once in the constructor.
     */
    public final ActivityOptions options;
    public final ActivityOptions activityOptions;

    ActivityOptionsBuilder(ActivityOptions options) {
        this.options = options;
        this.activityOptions = options;
    }

    @SafeVarargs
    static ActivityOptions sceneTransition(Activity activity, Pair<View, String>... sharedElements) {
        // Only an explicit null array takes this path; a call with no pairs passes an empty array
        // and goes through the loop below.
        if (sharedElements == null) {
            return ActivityOptions.makeSceneTransitionAnimation(activity);
        }
        // makeSceneTransitionAnimation takes the platform android.util.Pair, so each androidx pair
        // is copied field by field into a raw array.
        @SuppressWarnings("unchecked")
        android.util.Pair<View, String>[] pairs = new android.util.Pair[sharedElements.length];
        for (int i = 0; i < sharedElements.length; i++) {
            pairs[i] = android.util.Pair.create(sharedElements[i].first, sharedElements[i].second);
        }
        return ActivityOptions.makeSceneTransitionAnimation(activity, pairs);
    }

    @SafeVarargs
    public static ActivityTransitionOptionsBuilder makeSceneTransition(Activity activity, Pair<View, String>... sharedElements) {
        return new ActivityTransitionOptionsBuilder(sceneTransition(activity, sharedElements));
    }

    @SafeVarargs
    public static ActivityOptionsBuilder build(Activity activity, Pair<View, String>... sharedElements) {
        // Returns the ActivityTransitionOptionsBuilder subclass typed as its base.
        return makeSceneTransition(activity, sharedElements);
    }

    /** The options of a scene transition. */
    public static class ActivityTransitionOptionsBuilder extends ActivityOptionsBuilder {
        ActivityTransitionOptionsBuilder(ActivityOptions options) {
            super(options);
        }
    }
}
