/*
 * One callback object serves three interfaces, and each one casts target to a different type: an
 * image view for bitmap loads, a dailies fragment for retries and a preloader for sync tasks. Only
 * the method that matches the target's type may be called; any other one throws
 * ClassCastException.
 */
package app.weather.detail;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;
import com.fenvaro.weather.base.ui.datasource.DailiesFragment;

import forecast.ForecastItem;
import image.ImageLoader;
import preload.Preloader;
import sync.SyncGuard;

public final class ImageAndSyncCallback implements ActivitySwitchDatasourceDetailBase.DetailCallback, SyncGuard.TaskCallback, ImageLoader.Callback {

    public final Object target;

    public ImageAndSyncCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap leaves the current image unchanged.
        if (bitmap != null) {
            ((AppCompatImageView) target).setImageBitmap(bitmap);
        }
    }

    @Override
    public void onRetry() {
        ((DailiesFragment) target).binding.owLayout.callOnClick();
    }

    @Override
    public Object execute() {
        Preloader preloader = (Preloader) this.target;
        // Stores each item from the preloader's source in its cache with the value 1. An empty
        // source stores nothing, and the task always returns null.
        for (ForecastItem item : preloader.source.getItems()) {
            preloader.cache.store(item, 1);
        }
        return null;
    }
}
