/*
 * Starts or restarts the radar load on the radar layout; it also handles a back press on a radar
 * screen and a retry-or-open click in the detail fragment. The load path ignores the tap while a
 * load is running, makes sure a radar view exists and is attached, shows the progress bar and
 * restarts the load timer. It then loads the location. The first load goes straight to the view,
 * while later ones are debounced through the view's reusable LoadRunnable; RefreshRunnable type 0
 * clears firstLoad once the radar view is shown.
 */
package app.ui.listeners;

import android.os.CountDownTimer;
import android.view.View;

import com.fenvaro.weather.base.ui.activity.ActivityMsnRadarBase;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;
import com.fenvaro.weather.view.radar.GoWeatherRadarView;

import app.weather.detail.WeatherDetailFragment;

public final class RadarClickListener implements View.OnClickListener {
    // Selects which branch of onClick() is taken
    public final int type;
    public final Object target;
    
    public RadarClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
    
    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: { GoWeatherRadarLayout layout = (GoWeatherRadarLayout) target;
                int flag = GoWeatherRadarLayout.DEFAULT_VALUE;
                // Marks user activity even when the tap is then ignored.
                layout.onUserAction();
                // While radarLoading is true, a tap does nothing more than that.
                if (!layout.radarLoading) {
                    double latitude = layout.latitude;
                    double longitude = layout.longitude;
                    layout.latitude = latitude;
                    layout.longitude = longitude;
                    // -1/-1 means no location is set
                    int items = (latitude != -1.0 || longitude != -1.0 ?1 : 0);
                    if (items != 0) {
                        // An existing view is reused; if it was detached, it is added back at
                        // index 0, beneath the other children of the map layout.
                        if (layout.radarView != null) {
                            if (layout.radarView.getParent() == null) {
                                layout.binding.mainMapLayout.addView(layout.radarView, 0);
                            }
                        } else {
                            // radarView is read without a null check after this, so
                            // createRadarView() must assign it.
                            layout.createRadarView();
                        }
                        // Resets the view and shows the progress bar, unless the view is already
                        // visible and a load is already flagged.
                        if (layout.radarView.getVisibility() != View.VISIBLE || !layout.radarLoading) {
                            layout.resetRadarView();
                            layout.binding.radarPb.setVisibility(View.VISIBLE);
                        }
                        if (GoWeatherRadarView.canLoad(layout.getContext())) {
                            // radarLoading, set here, makes later taps stop at the check above;
                            // radarLoaded is reset for this attempt.
                            layout.radarLoading = true;
                            layout.radarLoaded = false;
                            CountDownTimer countDownTimer = layout.loadTimer;
                            // The timer is cancelled before it is started, so it counts the full
                            // length again instead of carrying on from an earlier countdown.
                            countDownTimer.cancel();
                            countDownTimer.start();
                            if (layout.firstLoad) {
                                layout.binding.radarPb.setVisibility(View.VISIBLE);
                                layout.radarView.loadLocation(latitude, longitude);
                            } else {
                                // Later loads remove any pending LoadRunnable, store the new
                                // coordinates in it and post it 10 ms ahead, so quick taps merge
                                // into one load with the newest position; the lock on the view
                                // keeps these writes together with any other code that
                                // synchronizes on the same view.
                                GoWeatherRadarView radarView = layout.radarView;
                                synchronized (radarView) {
                                    radarView.removeCallbacks(radarView.loadRunnable);
                                    GoWeatherRadarView.LoadRunnable runnable = radarView.loadRunnable;
                                    runnable.latitude = latitude;
                                    runnable.longitude = longitude;
                                    radarView.postDelayed(runnable, 10);
                                }
                            }
                        } else {
                            // When canLoad() is false, the error state is shown and no loading
                            // flag is set, so the next tap tries again.
                            layout.showLoadError();
                        }
                    }
                }
                break;
            }
            case 1: { int flag = ActivityMsnRadarBase.DEFAULT_MODE;
                ((ActivityMsnRadarBase) target).onBackPressed();
                break;
            }
            default: WeatherDetailFragment detail = (WeatherDetailFragment) target;
                // After a failed wwo load, the card is reloaded instead of passing the click on.
                if (!detail.activity.isFailedWWO) {
                    detail.binding.wwoLayout.callOnClick();
                } else {
                    detail.reloadData(detail.binding.wwoCard);
                }
                break;
        }
    }
}
