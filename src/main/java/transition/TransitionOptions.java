package transition;

import android.app.Activity;
import android.view.View;

import androidx.core.util.Pair;

/** Scene transition options for starting a screen with shared elements (view, transition name). */
public final class TransitionOptions extends ActivityOptionsBuilder {

    private TransitionOptions(android.app.ActivityOptions options) {
        super(options);
    }

    @SafeVarargs
    public static TransitionOptions create(Activity activity, Pair<View, String>... sharedElements) {
        return new TransitionOptions(sceneTransition(activity, sharedElements));
    }
}
