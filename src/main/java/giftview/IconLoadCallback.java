/*
 * Runs on the main thread when IconDownloader posts a file. It decodes the whole file, and only
 * when decoding succeeds does it show the bitmap, tag the view with the gift's package and make
 * the view visible.
 */
package giftview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import java.io.File;

import gift.GiftItem;
import gift.IconDownloader;
import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;

/**
 * Shows a downloaded gift icon on its GiftSwitchView and moves the view on to the next gift.
 */
public final class IconLoadCallback implements IconDownloader.Callback {
    public final GiftSwitchView view;
    public final GiftItem item;

    public IconLoadCallback(GiftSwitchView view, GiftItem item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public void onIconReady(File file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            // A file that cannot be decoded leaves the view as it was, and currentIndex is not
            // advanced.
            return;
        }
        view.setImageBitmap(bitmap);
        view.setTag(item.packageName);
        view.setVisibility(View.VISIBLE);
        // Advanced only after a gift has actually been shown.
        view.currentIndex++;
    }
}
