package player;

import java.util.concurrent.ExecutorService;

/**
 * Shared state of the weather-sound players: the executor that releases finished AudioTracks and
 * the number of tracks still using it (changed under LOCK; the last one shuts the executor down).
 */
public final class AudioPlayerState {
    public static final Object LOCK = new Object();
    public static int refCount;
    public static ExecutorService executor;

    private AudioPlayerState() {
    }
}
