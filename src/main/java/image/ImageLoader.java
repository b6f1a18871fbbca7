package image;

import android.graphics.Bitmap;

/**
 * Holds the callback type of an image load: onBitmapLoaded gets the decoded bitmap, or null when
 * the load failed.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    public interface Callback {
        void onBitmapLoaded(Bitmap bitmap);
    }
}
