package app.audio;

import android.media.audiofx.LoudnessEnhancer;
import android.os.Handler;

import java.util.ArrayList;

import r4.S_2;

public final class VolumeState implements s4.b_2 {
    public S_2 player;
    public LoudnessEnhancer loudnessEnhancer;
    public final ArrayList volumeQueue = new ArrayList<>();
    public boolean rampActive = false;
    /**
     * Bound to the constructing thread's Looper, so ramp steps run on that thread.
     */
    public final Handler handler = new Handler();

    public VolumeState() {
    }
}
