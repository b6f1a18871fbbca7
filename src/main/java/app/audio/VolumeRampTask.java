/*
 * Runs one of two jobs, chosen by type, so target must be the matching class or the cast throws.
 * Type 0 takes a VolumeState and runs one ramp step, then posts a new task on the state's handler
 * every 300 ms until the queue is empty. Any other type releases target as a DRM session
 * reference.
 */
package app.audio;

import android.util.Log;

import java.util.ArrayList;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.drm.DrmSessionManager;

import util.ListUtils;

public final class VolumeRampTask implements Runnable {
    public final int type;
    public final Object target;

    public VolumeRampTask(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0 -> {
                // Apply the next queued volume and schedule the following step.
                VolumeState state = (VolumeState) target;
                ArrayList queue = state.volumeQueue;
                if (ListUtils.isEmpty(queue)) {
                    // An empty queue ends the chain and clears the flag, so a later high setVolume
                    // call can start a new ramp.
                    state.rampActive = false;
                } else {
                    // Taking from index 0 applies levels in the order setVolume queued them. The
                    // cast unboxes the Float stored in the raw list.
                    float value = (Float) queue.remove(0);
                    Log.d("DynamicExoPlayer", "postVolume: " + value);
                    ExoPlayer player = state.player;
                    if (player != null) {
                        player.setVolume(value);
                    }
                    state.handler.postDelayed(new VolumeRampTask(0, state), 300L);
                }
            }
            default -> {
                // Releases a preacquired DRM session reference; it acts at most once per reference.
                ((DrmSessionManager.DrmSessionReference) target).release();
            }
        }
    }
}
