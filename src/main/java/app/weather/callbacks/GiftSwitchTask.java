package app.weather.callbacks;

import android.util.Log;

import androidx.activity.ComponentActivity;

import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;

import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;

import java.util.ArrayList;

import rating.AppRater;
import gift.GiftItem;
import gift.IconDownloader;
import giftview.IconLoadCallback;

/**
 * Id selects the job. 0 runs against a settings activity, 1 does nothing (see below), and
 * anything else loads the current gift icon.
 */
public final class GiftSwitchTask implements Runnable {
    public final int id;
    public final Object owner;

    public GiftSwitchTask(int i, Object obj) {
        this.id = i;
        this.owner = obj;
    }

    @Override 
    public final void run() {
        int i = this.id;
        Object obj = this.owner;
        switch (i) {
            case 0:
                Log.d("NotificationWorkManager", "createSettingContent1: ");
                ((ActivitySettingWindowBase) obj).getApplicationContext();
                Log.d("NotificationWorkManager", "createSettingContent2: ");
                return;
            case 1:
                // Id 1 was androidx.activity's own report-fully-drawn step (run the pending
                // runnable once), merged into this group by the build. The library keeps its own
                // copy, and nothing in the app builds this task with id 1.
                return;
            default:
                GiftSwitchView giftSwitchView = (GiftSwitchView) obj;
                // An empty gift list does nothing.
                if (giftSwitchView.gifts.isEmpty()) {
                    return;
                }
                int i3 = giftSwitchView.currentIndex;
                ArrayList gifts = giftSwitchView.gifts;
                // An out-of-range index wraps to 0 before use, so the get below stays in bounds.
                if (i3 >= gifts.size()) {
                    giftSwitchView.currentIndex = 0;
                }
                GiftItem item = giftSwitchView.gifts.get(giftSwitchView.currentIndex);
                // The icon is saved under iconDir followed by the package name.
                IconDownloader.download(item.iconUrl, AppRater.iconDir + giftSwitchView.gifts.get(giftSwitchView.currentIndex).packageName, new IconLoadCallback(giftSwitchView, item));
                return;
        }
    }
}
