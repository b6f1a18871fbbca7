/*
 * Plays looping, bundled sound assets by name and fades their volume in steps. The players map
 * keeps one VolumeState per name. loadSound builds a muted player, and play starts it. setVolume
 * queues levels below 1 and, when a level of 0.98 or more arrives, applies the queued levels one
 * at a time through VolumeRampTask every 300 ms. A level of 0 stops this by emptying the queue.
 * releaseAll tears everything down.
 */
package app.audio;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.fenvaro.weather.base.ApplicationWeatherBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import util.ListUtils;

public final class DynamicSoundPlayer {
    /**
     * Keyed by the sound name given to loadSound. setVolume and play look up the same key, and
     * they do nothing for a name that was never loaded.
     */
    public final HashMap<String, VolumeState> players = new HashMap<>();

    public DynamicSoundPlayer() {
    }

    /**
     * Releases every player and enhancer and empties each queue. The map is then emptied, so a
     * later loadSound with the same name builds a new player.
     */
    public final void releaseAll() {
        for (Map.Entry<String, VolumeState> entry : players.entrySet()) {
            VolumeState state = entry.getValue();
            if (state.loudnessEnhancer != null) {
                state.loudnessEnhancer.setEnabled(false);
                state.loudnessEnhancer.release();
            }

            if (state.player != null) {
                // Stop, then release the player.
                state.player.stop();
                state.player.release();
            }

            // Emptying the queue makes any ramp step still pending find no values, so that step
            // ends the ramp.
            state.volumeQueue.clear();
        }
        players.clear();
    }

    /**
     * Creates, once per non-empty name, a muted, unstarted player for asset audio/<name>, typed
     * audio/ogg, repeating one item. play starts it. A repeated name is ignored until the next
     * releaseAll.
     */
    public final void loadSound(String string) {
        if (!TextUtils.isEmpty(string)) {
            VolumeState state = players.get(string);
            if (state == null) {
                state = new VolumeState();
                players.put(string, state);
                if (!TextUtils.isEmpty(string) && state.player == null) {
                    ApplicationWeatherBase base = ApplicationWeatherBase.getInstance();
                    DefaultRenderersFactory factory = new DefaultRenderersFactory(base);
                    // Prefers extension renderers over the platform decoders when both can play
                    // the stream.
                    factory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
                    ExoPlayer exoPlayer = new ExoPlayer.Builder(base, factory).build();
                    AudioAttributes audioAttributes = new AudioAttributes.Builder()
                            .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC).setUsage(C.USAGE_MEDIA).build();
                    // Passing true lets the player manage audio focus for these media attributes.
                    exoPlayer.setAudioAttributes(audioAttributes, true);

                    // Media item for the bundled sound asset.
                    Uri uri = Uri.parse("asset:///audio/" + string);
                    AppContextHolder factory1 = new AppContextHolder(base);
                    MediaItem item = new MediaItem.Builder().setUri(uri).setMimeType("audio/ogg").build();
                    DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                    ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(factory1, extractorsFactory);
                    ProgressiveMediaSource mediaSource = mediaSourceFactory.createMediaSource(item);

                    // Replace the player's playlist with this single source and prepare the player.
                    exoPlayer.setMediaSource(mediaSource);
                    exoPlayer.prepare();
                    state.player = exoPlayer;
                    // Loops the single item forever, so a sound keeps playing until it is
                    // released.
                    exoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
                    // Registers the state object as the analytics listener; VolumeState overrides
                    // no callbacks.
                    state.player.addAnalyticsListener(state);
                    // Start muted; setVolume raises the level later.
                    state.player.setVolume(0.0F);
                }
            }

        }
    }

    /**
     * Levels outside 0 to 1 are ignored. For example, the calls 0.2, 0.5, 1.0 queue [0.2, 0.5],
     * and 1.0 itself is not queued. The third call applies 0.2, and later ramp steps apply 0.2
     * again and then 0.5, 300 ms apart.
     */
    public final void setVolume(String trackId, float volume0to1) {
        if (volume0to1 >= 0.0F && volume0to1 <= 1.0F) {
            VolumeState state = players.get(trackId);
            if (state == null) return;

            Log.d("DynamicExoPlayer", "setVolume: " + volume0to1);
            ArrayList queue = state.volumeQueue;
            // A level from 0.98 up to just under 1 is both queued and starts the ramp.
            if (volume0to1 < 1.0F) queue.add(volume0to1);

            // rampActive keeps a second high call from starting a second timed chain while one is
            // running.
            if (volume0to1 >= 0.98F && !state.rampActive) {
                state.rampActive = true;
                if (ListUtils.isEmpty(queue)) {
                    state.rampActive = false;
                } else {
                    // Reads the head without removing it, so the first scheduled step applies the
                    // same level again before moving on.
                    float value = (Float) queue.get(0);
                    ExoPlayer player = state.player;
                    if (player != null) {
                        player.setVolume(value);
                    }
                    state.handler.postDelayed(new VolumeRampTask(0, state), 300L);
                }
            } else if (volume0to1 == 0.0F) {
                queue.clear();
                state.rampActive = false;
                ExoPlayer player = state.player;
                if (player != null) {
                    player.setVolume(0.0F);
                }
            }
        }
    }

    /**
     * Starts only an existing player that is not already set to play when ready.
     */
    public final void play(String trackId) {
        VolumeState state = this.players.get(trackId);
        if (state != null) {
            if (state.player != null && !state.player.getPlayWhenReady()) {
                state.player.setPlayWhenReady(true);
            }
        }
    }
}
