/*
 * Sends each click down one branch, chosen by the type set at construction, and casts the stored
 * target to the class that branch needs. The radar branch shows a settings dialog and, after a
 * short delay, calls back into the layout through CallbackRunnable. The wind chart branch reads
 * the chart's selected index and passes that day to ForecastLoader. The settings window branch
 * either steps through a permission chain before saving, or queues work on a background executor.
 * If the target does not match its type, the ClassCastException comes on the first click, not at
 * construction.
 */
package app.ui.listeners;

import tasks.WindowTask;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenvaro.weather.base.databinding.ActivityWeatherTrendBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityMarsNow;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;
import com.fenvaro.weather.ui.activity.ActivitySettingWindow;
import com.fenvaro.weather.ui.activity.ActivityWeatherShare;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import concurrent.AppExecutors;
import util.ListUtils;
import lib.weather.base.core.utils.NetworkUtils;
import weather.forecast.channel.R;
import forecast.ForecastLoader;
import dialog.RadarSettingDialog;
import DataModels.DailyItem;
import navigation.PermissionHelper;
import weather.ads.AdManager;

/**
 * type 0 opens the radar settings dialog, 1 leaves ActivityMarsNow, 2 opens the forecast for the
 * selected wind chart day, 15 shares the share screen's card as an image, and anything else handles
 * the settings window's confirm step.
 */
public final class ActionClickListener implements View.OnClickListener {
    // Selects which branch of onClick() is taken
    public final int type;
    /**
     * The object the click acts on. It is typed only as a key event callback, so each branch casts
     * it to the activity or view it needs.
     */
    public final KeyEvent.Callback target;
    
    /**
     * Pairs a target with a branch selector; nothing here checks that the two belong together.
     */
    public ActionClickListener(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }
    
    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: { int flag = GoWeatherRadarLayout.DEFAULT_VALUE;
                GoWeatherRadarLayout layout = (GoWeatherRadarLayout) target;
                layout.getClass();
                // The context is held weakly but is read back at once and cast to
                // AppCompatActivity, so the layout must sit inside an AppCompatActivity.
                Reference<Context> context = new WeakReference<>(layout.getContext());
                RadarSettingDialog setting = new RadarSettingDialog();
                FragmentManager manager = ((AppCompatActivity) context.get()).getSupportFragmentManager();
                manager.getClass();
                FragmentTransaction action = manager.beginTransaction();
                action.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                // show() commits the transaction, which runs later on the main thread, so the
                // listener assigned on the next line is set before the dialog is attached.
                setting.show(action, "DialogRadarSetting");
                setting.radarListener = layout.settingListener;
                // Calls the layout's onUserAction() about 300 ms later on the layout's own
                // handler, through CallbackRunnable type 0.
                layout.handler.postDelayed(new CallbackRunnable(layout, 0), 300L);
                break;
            }
            case 1: { int flag = ActivityMarsNow.DEFAULT_MODE;
                ((ActivityMarsNow) target).onBackPressed();
                break;
            }
            case 2: { int position = ActivityWeatherTrendBase.POSITION_FEEL_LIKE;
                ActivityWeatherTrendBase base = (ActivityWeatherTrendBase) target;
                // The wind speed chart's current item index is used as a position in chartItems,
                // so the chart and the list must share the same order.
                int item = ((ActivityWeatherTrendBaseBinding) base.viewBinding).windSpeedChart.getCurrentItemIndex();
                // Does nothing when the list is empty or the index is out of range; with seven
                // items, indexes 0 to 6 open a day, while -1 or 7 are ignored.
                if (!ListUtils.isEmpty(base.chartItems) && item >= 0 && item < base.chartItems.size()) {
                    DailyItem day = (DailyItem) base.chartItems.get(item);
                    // The activity is passed through a WeakReference, together with the selected
                    // day's key.
                    ForecastLoader.openDetail(new WeakReference<>(base), day.key, true);
                }
                break;
            }
            case 15: { ActivityWeatherShare share = (ActivityWeatherShare) target;
                // The share card is captured with the bottom strip shown and the title bar and
                // page dots hidden, then shared as an image with the store link; the screen is
                // restored right after.
                share.viewBinding.layoutShareBottom.setVisibility(View.VISIBLE);
                share.viewBinding.viewShareTitle.setVisibility(View.INVISIBLE);
                share.viewBinding.tabIndicator.setVisibility(View.INVISIBLE);
                // Renders the whole share screen into a bitmap and stores it as a PNG under one
                // fixed file name, so every share writes that same name; the Uri it returns
                // becomes the stream extra.
                Uri uri = NetworkUtils.saveBitmapToUri(share, "KU_SHARE_IMAGE_img.png",
                        NetworkUtils.captureView(share.viewBinding.getRoot()), true);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        "https://play.google.com/store/apps/details?id=" + share.getPackageName());
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                // Wraps the send intent in a chooser whose title comes from the share string
                // resource.
                share.startActivity(Intent.createChooser(shareIntent, share.getString(R.string.share)));
                share.viewBinding.viewShareTitle.setVisibility(View.VISIBLE);
                share.viewBinding.tabIndicator.setVisibility(View.VISIBLE);
                share.viewBinding.layoutShareBottom.setVisibility(View.GONE);
                break;
            }
            default: ActivitySettingWindow window = (ActivitySettingWindow) target;
                // This local shadows the type field; from here on it holds the window's setting
                // type, not the listener's branch selector.
                int type = window.settingType;
                // Setting type 2 does one step per click: it asks for the exact alarm permission
                // first, then for the overlay permission with request code 259, and saves only
                // once both are held.
                if (type == 2) {
                    if (!ActivitySettingWindow.hasExactAlarmPermission(window)) {
                        ActivitySettingWindow.requestAlarmPermission(window);
                    } else if (!Settings.canDrawOverlays(window)) {
                        window.requestOverlayPermission(259);
                    } else {
                        window.saveSettings();
                    }
                } else if (type == 12) {
                    // For setting type 12, the window just goes back unless an alarm permission is
                    // pending.
                    if (window.alarmPermissionPending) {
                        // Without the permission, a short toast says it is required; any exception
                        // from building or showing the toast is printed, and the click ends there.
                        if (!PermissionHelper.hasPermission(window)) {
                            try {
                                Toast.makeText(window, window.getString(R.string.toast_permission_required), Toast.LENGTH_SHORT).show();
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        } else {
                            // An ad is preloaded before WindowTask type 2 is queued on the shared
                            // background executor, so the task runs off the main thread.
                            AdManager.preloadAd(window);
                            AppExecutors.getInstance().backgroundExecutor.execute(new WindowTask(2, window));
                        }
                    } else {
                        window.onBackPressed();
                    }
                } else {
                    // Any other setting type simply closes the window.
                    window.onBackPressed();
                }
                break;
        }
    }
}
