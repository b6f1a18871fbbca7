/*
 * Three jobs are chosen by kind. Kind 0 reveals a MarsView page: it shows the view, has the page
 * report splash visibility, and hides the activity's progress bar and background. Kind 1 snapshots
 * the radar view into a PNG in the app cache, turns the file into a content URI through
 * FileProvider, and stores that URI string under radar_path. Any other kind restarts the main
 * screen's thunder animation when it should be playing but is not.
 */
package app.ui.runnable;

import ads.PreferenceStore;
import ads.UnitPreferences;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import com.fenvaro.weather.base.databinding.ActivityMarsNowBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityMarsNow;
import com.fenvaro.weather.databinding.ActivityMainBinding;
import com.fenvaro.weather.ui.pager.ActivityWeatherMain;
import com.fenvaro.weather.view.mars.MarsView;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;

import java.io.File;
import java.io.FileOutputStream;

public final class SaveRadarRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SaveRadarRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MarsView marsView = ((MarsView.PageClient) target).outer;
                marsView.setVisibility(View.VISIBLE);
                marsView.loadUrl("javascript:(function(){ var ele = document.getElementsByClassName('splash');if (ele.length == 0){window.android._onSplashVisibilityChanged(false);}else {window.android._onSplashVisibilityChanged(true);}})();");
                MarsView.OnMarsTouchListener listener = marsView.onMarsTouchListener;
                // Without a listener, the view is still shown and the script still runs; only the
                // two activity views stay as they were.
                if (listener != null) {
                    BaseActivity activity = ((ActivityMarsNow.MarsListener) listener).outer;
                    ((ActivityMarsNowBinding) activity.viewBinding).loadingPb.setVisibility(View.GONE);
                    ((ActivityMarsNowBinding) activity.viewBinding).marsBackground.setVisibility(View.GONE);
                }
                break;
            case 1:
                GoWeatherRadarLayout layout = ((GoWeatherRadarLayout.RadarCallback) target).outer;
                View radarView = layout.radarView;
                // A null radar view skips saving entirely, leaving any earlier radar_path value
                // untouched.
                if (radarView != null) {
                    Bitmap bitmap = null;
                    // A zero width or height leaves bitmap null, since Bitmap.createBitmap rejects
                    // empty sizes; the save block below then does nothing.
                    if (radarView.getWidth() > 0 && radarView.getHeight() > 0) {
                        radarView.setDrawingCacheEnabled(true);
                        radarView.buildDrawingCache();
                        // Copies the cached drawing into a new bitmap sized to the view, then
                        // draws the view onto it again before the cache is switched off and freed.
                        bitmap = Bitmap.createBitmap(radarView.getDrawingCache(), 0, 0, radarView.getWidth(), radarView.getHeight());
                        radarView.draw(new Canvas(bitmap));
                        radarView.setDrawingCacheEnabled(false);
                        radarView.destroyDrawingCache();
                    }

                    Uri uri = null;
                    Context context = layout.getContext();
                    if (context != null && bitmap != null && !TextUtils.isEmpty("WEATHERAPP_RADAR_IMAGE.png")) {
                        FileOutputStream stream = null;
                        try {
                            // The file name is fixed under cacheDir/WeatherApp, so each save
                            // replaces the previous snapshot; mkdir creates only that one folder
                            // level.
                            String path = context.getCacheDir() + "/WeatherApp/" + "WEATHERAPP_RADAR_IMAGE.png";
                            File folder = new File(context.getCacheDir() + "/WeatherApp/");
                            if (!folder.exists()) {
                                folder.mkdir();
                            }

                            File image = new File(path);
                            if (image.exists()) {
                                image.delete();
                            }

                            stream = new FileOutputStream(image);
                            // PNG is lossless, so the quality value 100 has no effect on the
                            // output.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            stream.flush();
                            StringBuilder message = new StringBuilder();
                            message.append("saveDrawableToFile ");
                            message.append("WEATHERAPP_RADAR_IMAGE.png");
                            message.append(" success, save path is ");
                            message.append(path);
                            Log.i("FileSave", message.toString());
                            // The package name serves as the FileProvider authority. If no
                            // provider declares that authority or covers this path, an
                            // IllegalArgumentException lands in the catch below and uri stays
                            // null.
                            uri = FileProvider.getUriForFile(context, context.getPackageName(), image);
                        } catch (Exception e) {
                            StringBuilder error = new StringBuilder();
                            error.append("saveDrawableToFile: ");
                            error.append("WEATHERAPP_RADAR_IMAGE.png");
                            error.append(" , error");
                            Log.e("FileSave", error.toString(), e);
                        } finally {
                            // Close runs whether or not writing succeeded, and a close failure is
                            // logged separately without affecting uri.
                            if (stream != null) {
                                try {
                                    stream.close();
                                } catch (Exception e) {
                                    Log.e("FileSave", "saveDrawableToFile, close error", e);
                                }
                            }
                        }
                    }

                    if (uri != null) {
                        String uriString = uri.toString();
                        PreferenceStore.putString(UnitPreferences.store, "radar_path", uriString);
                    }
                }
                break;
            case 2:
            default:
                ActivityWeatherMain main = (ActivityWeatherMain) target;
                // Plays only when the flag says thunder should run and the player is idle, so an
                // animation that is already running is never restarted.
                if (!((ActivityMainBinding) main.viewBinding).thunderAnim.player.isPlaying() && main.isThunderPlaying) {
                    ((ActivityMainBinding) main.viewBinding).thunderAnim.play(main.getAssets());
                }
        }

    }
}
