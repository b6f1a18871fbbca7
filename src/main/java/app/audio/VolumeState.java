/*
 * Holds the per-sound state that DynamicSoundPlayer and VolumeRampTask share: the player, a
 * first-in-first-out queue of pending levels, the ramp flag, and a handler bound to the
 * constructing thread's Looper.
 */
package app.audio;

import android.media.audiofx.LoudnessEnhancer;
import android.os.Handler;

import java.util.ArrayList;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

public final class VolumeState implements AnalyticsListener {
    public ExoPlayer player;
    public LoudnessEnhancer loudnessEnhancer;
    public final ArrayList volumeQueue = new ArrayList<>();
    public boolean rampActive = false;
    public final Handler handler = new Handler();

    public VolumeState() {
    }
}
