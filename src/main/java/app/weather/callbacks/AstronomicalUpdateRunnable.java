/*
 * Deferred work for two unrelated targets, chosen by mode. Mode 0 fills the astronomy picture
 * screen from an AstronomyPicture, and any other mode reports an audio codec error through an
 * ExoPlayer event dispatcher. The target and payload are held as Object and cast in run, so the
 * caller must pair the mode with the right types. Mode 0 touches views, so it must run on the UI
 * thread.
 */
package app.weather.callbacks;

import android.view.View;
import com.fenvaro.weather.R;
import com.bumptech.glide.Glide;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.databinding.ActivityTodayAstronomicalBinding;
import com.fenvaro.weather.base.ui.activity.ActivityTodayAstronomicalBase;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.util.Util;
import com.bumptech.glide.request.RequestOptions;
import model.AstronomyPicture;

public final class AstronomicalUpdateRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final Object payload;

    /**
     * The arguments come in the order target, mode, payload: run casts and acts on the target, and
     * uses the payload as its data.
     */
    public AstronomicalUpdateRunnable(Object componentName, int i, Object iBinder) {
        this.mode = i;
        this.target = componentName;
        this.payload = iBinder;
    }

    @Override
    public final void run() {
        Object componentName = this.target;
        Object iBinder = this.payload;
        switch (this.mode) {
            case 0: {
                ActivityTodayAstronomicalBase fragmentActivity = (ActivityTodayAstronomicalBase) componentName;
                ((ActivityTodayAstronomicalBinding) fragmentActivity.viewBinding).astTitle.setText(((AstronomyPicture) iBinder).getTitle());
                try {
                    // The image is loaded with the application context, so the request is not tied
                    // to this activity's lifecycle; a placeholder shows while it loads and an
                    // error drawable shows if it fails. Exceptions thrown while building the
                    // request are printed, and the text fields are still filled below.
                    Glide.with(ApplicationWeatherBase.getInstance()).load(((AstronomyPicture) iBinder).getImageUrl()).apply(((RequestOptions) new RequestOptions().placeholder(R.drawable.img_astronomy_placeholder)).error(R.drawable.img_astronomy_error)).into(((ActivityTodayAstronomicalBinding) fragmentActivity.viewBinding).astImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((ActivityTodayAstronomicalBinding) fragmentActivity.viewBinding).astImage.setVisibility(View.VISIBLE);
                ((ActivityTodayAstronomicalBinding) fragmentActivity.viewBinding).astDate.setText(((AstronomyPicture) iBinder).getDate());
                ((ActivityTodayAstronomicalBinding) fragmentActivity.viewBinding).astCopyrightName.setText(fragmentActivity.getString(R.string.image_copyright) + ": " + ((AstronomyPicture) iBinder).getCopyright());
                ((ActivityTodayAstronomicalBinding) fragmentActivity.viewBinding).astExplanation.setText(((AstronomyPicture) iBinder).getExplanation());
                ((ActivityTodayAstronomicalBinding) fragmentActivity.viewBinding).loadingPb.setVisibility(View.GONE);
                ((ActivityTodayAstronomicalBinding) fragmentActivity.viewBinding).loadingErrorLayout.setVisibility(View.GONE);
                return;
            }
            default: {
                AudioRendererEventListener.EventDispatcher dispatcher = (AudioRendererEventListener.EventDispatcher) componentName;
                int i = Util.SDK_INT;
                dispatcher.getClass();
                // The payload must be an Exception here, and it is passed to the dispatcher
                // unchanged.
                dispatcher.audioCodecError((Exception) iBinder);
                return;
            }
        }
    }
}
