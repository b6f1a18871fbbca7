package background;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.fenvaro.weather.pic.MyPicBackgroundView;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Gives the screens the snapshot of the main screen's picture background as their own
 * background, and updates the open screens when a new snapshot is taken.
 */
public final class BackgroundManager {

    private final List<WeakReference<View>> roots = new CopyOnWriteArrayList<>();

    private BackgroundManager() {
    }

    public static final class Holder {
        public static final BackgroundManager INSTANCE = new BackgroundManager();

        private Holder() {
        }
    }

    /** Puts the current snapshot behind the screen's root view and keeps it updated. */
    public void applyBackground(Activity activity, View root) {
        if (root == null) {
            return;
        }
        roots.add(new WeakReference<>(root));
        apply(root);
    }

    /** A new snapshot exists: every open screen that took the background gets it. */
    public void onBlurBitmapCreated(Context context) {
        Iterator<WeakReference<View>> it = roots.iterator();
        while (it.hasNext()) {
            WeakReference<View> ref = it.next();
            View root = ref.get();
            if (root == null) {
                roots.remove(ref);
            } else {
                root.post(() -> apply(root));
            }
        }
    }

    private static void apply(View root) {
        Bitmap snapshot = MyPicBackgroundView.getBlurOriMap();
        if (snapshot != null) {
            BitmapDrawable drawable = new BitmapDrawable(root.getResources(), snapshot);
            Integer alpha = BackgroundAlphaStore.alphaLiveData.getValue();
            if (alpha != null) {
                drawable.setAlpha(Math.max(0, Math.min(255, alpha * 255 / 100)));
            }
            root.setBackground(drawable);
        }
    }
}
