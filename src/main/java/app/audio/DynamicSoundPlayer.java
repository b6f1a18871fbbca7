package app.audio;

import I4.w_2;

import Q4.I_2;
import Q4.O_2;
import Q4.l_2;

import Y6.B_2;
import Y6.C_2;
import Y6.n_2;

import android.media.AudioTrack;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Surface;

import c5.E_2;

import com.fenvaro.weather.base.ApplicationWeatherBase;

import f5.P_2;
import f5.q_2;
import f5.r_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import r4.E0_2;
import r4.G_2;
import r4.I0_2;
import r4.N0_2;
import r4.S_2;
import r4.W0_2;
import r4.X_2;
import r4.a0_2;
import r4.b0;
import r4.g0_2;
import r4.h_2;
import r4.i0_2;
import r4.n0_2;
import r4.p_2;
import r4.y_2;

import u3.ListUtils;

import w4.f_2;

/**
 * Keys are asset file names under audio/. Each key gets one VolumeState and at most one player,
 * created by loadSound.
 */
public final class DynamicSoundPlayer {
    public final HashMap<String, VolumeState> players = new HashMap<>();

    public DynamicSoundPlayer() {
    }

    /**
     * Releases every player and enhancer and empties each queue. The map entries and their
     * VolumeState objects stay, so a later loadSound with the same name finds the entry and builds
     * no new player.
     */
    public final void releaseAll() {
        for (Map.Entry<String, VolumeState> entry : players.entrySet()) {
            VolumeState state = entry.getValue();
            if (state.loudnessEnhancer != null) {
                state.loudnessEnhancer.setEnabled(false);
                state.loudnessEnhancer.release();
            }

            if (state.player != null) {
                state.player.H();
                h_2 x = state.player.x;
                x.e(1, state.player.c());
                state.player.C(null);
                long positionUs = state.player.X.r;
                new S4.d_2(B_2.N);
                S_2 player = state.player;
                player.getClass();
                StringBuilder message = new StringBuilder("Release ")
                        .append(Integer.toHexString(System.identityHashCode(player))).append(" [ExoPlayerLib/2.19.1] [")
                        .append(P_2.e).append("] [");
                HashSet<String> moduleNames = b0.a;
                String registeredModules;
                synchronized (b0.class) {
                    registeredModules = b0.b;
                }
                r_2.e("ExoPlayerImpl", message.append(registeredModules).append("]").toString());
                player.H();
                // Only on API levels below 21 is the player's own AudioTrack released here. The
                // field is cleared so that happens once.
                if (P_2.a < 21) {
                    AudioTrack track = player.K;
                    if (track != null) {
                        track.release();
                        player.K = null;
                    }
                }

                player.w.a();
                player.y.getClass();
                player.z.getClass();
                h_2 audioFocus = player.x;
                audioFocus.c = null;
                audioFocus.a();
                a0_2 internalPlayer = player.j;
                // released stays true when i0 was already set or the internal thread is gone.
                // Otherwise it is i0 as read after f0 returns.
                boolean released;
                synchronized (internalPlayer) {
                    if (!internalPlayer.i0 && internalPlayer.S.getThread().isAlive()) {
                        internalPlayer.Q.h(7);
                        internalPlayer.f0(new X_2(internalPlayer), internalPlayer.e0);
                        released = internalPlayer.i0;
                    } else {
                        released = true;
                    }
                }

                // Event 10 goes to listeners only when the handshake left i0 unset. It is queued
                // before k.d() runs.
                if (!released) {
                    player.k.e(10, new w_2(1));
                }

                player.k.d();
                player.i.f();
                player.s.e(player.q);
                if (player.X.o) {
                    player.X = player.X.a();
                }

                player.X = player.X.f(1);
                player.X = player.X.b(player.X.b);
                player.X.p = player.X.r;
                player.X.q = 0L;
                player.q.a();
                player.h.c();
                Surface s;
                if ((s = player.M) != null) {
                    s.release();
                    player.M = null;
                }

                // Set last. loadSound skips its audio-attribute block whenever V is true.
                player.V = true;
            }

            // rampActive is left as is and posted steps stay scheduled. The next step finds the
            // queue empty and clears rampActive itself.
            state.volumeQueue.clear();
        }
    }

    /**
     * Creates, once per non-empty name, a muted, unstarted player for asset audio/<name>, typed
     * audio/ogg, with B set to 1. play starts it. A repeated name is ignored, including after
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
                    p_2 factory = new p_2(base);
                    factory.c = 2;
                    y_2 builder = new y_2(base, factory);
                    // The check on r comes before setting it, so one builder yields one S_2.
                    f5.a_2.d(!builder.r);
                    builder.r = true;
                    S_2 exoPlayer = new S_2(builder);
                    t4.d_2 audioAttributes = new t4.d_2(2, 0, 1, 1, 0);
                    exoPlayer.H();
                    if (!exoPlayer.V) {
                        // Attributes are stored, sent through z(1, 3, ...) and reported as event
                        // 20 only when they differ. The focus step below runs either way.
                        boolean sameAttributes = P_2.a(exoPlayer.Q, audioAttributes);
                        q_2 listeners = exoPlayer.k;
                        if (!sameAttributes) {
                            exoPlayer.Q = audioAttributes;
                            exoPlayer.z(1, 3, audioAttributes);
                            listeners.c(20, new mc.b_2(audioAttributes));
                        }

                        h_2 x = exoPlayer.x;
                        x.c(audioAttributes);
                        exoPlayer.h.e(audioAttributes);
                        boolean playWhenReady = exoPlayer.c();
                        int focusCommand = x.e(exoPlayer.i(), playWhenReady);
                        int suppression;
                        // suppression is 2 only when playWhenReady is true and the command is not
                        // 1. For example, true with command 0 gives 2, and false with any command
                        // gives 1.
                        if (playWhenReady && focusCommand != 1) {
                            suppression = 2;
                        } else {
                            suppression = 1;
                        }

                        exoPlayer.E(focusCommand, suppression, playWhenReady);
                        listeners.b();
                    }

                    // Media item for the bundled sound asset.
                    Uri uri = Uri.parse("asset:///audio/" + string);
                    AppContextHolder factory1 = new AppContextHolder(base);
                    i0_2.b_2.a_2 clippingBuilder = new i0_2.b_2.a_2();
                    i0_2.d_2.a_2 drmBuilder = new i0_2.d_2.a_2();
                    drmBuilder.c = C_2.P;
                    n_2.b_2 emptyListIterator = n_2.K;
                    B_2 emptyList = B_2.N;
                    drmBuilder.g = emptyList;
                    List streamKeys = Collections.emptyList();
                    i0_2.g_2 requestMetadata = i0_2.g_2.L;
                    f5.a_2.d(drmBuilder.b == null || drmBuilder.a != null);
                    i0_2.f_2 localConfig = null;
                    if (uri != null) {
                        localConfig = new i0_2.f_2(uri, "audio/ogg", drmBuilder.a != null ? new i0_2.d_2(drmBuilder) : null,
                                null, streamKeys, null, emptyList);
                    }

                    // Each live-config field gets Long.MIN_VALUE + 1 or -Float.MAX_VALUE. The same
                    // long value recurs below as a start position.
                    i0_2 item = new i0_2("", new i0_2.c_2(clippingBuilder), localConfig,
                            new i0_2.e_2(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L,
                            -3.4028235E38F, -3.4028235E38F), n0_2.r0, requestMetadata);
                    f_2 extractorsFactory = new f_2();
                    Q4.C_2 mediaSourceFactory = new Q4.C_2(extractorsFactory);
                    Object drmLock = new Object();
                    e5.q_2 loadErrorPolicy = new e5.q_2();
                    localConfig.getClass();
                    i0_2.d_2 drmConfig = localConfig.L;
                    com.google.android.exoplayer2.drm.e_2 drmManager;
                    // Only a non-null DRM config on API 18 or later takes the locked branch.
                    // Otherwise e_2.a is used.
                    if (drmConfig != null && P_2.a >= 18) {
                        synchronized (drmLock) {
                            com.google.android.exoplayer2.drm.b_2 sessionManager;
                            if (!drmConfig.equals(null)) {
                                sessionManager = v4.b_2.a(drmConfig);
                            } else {
                                sessionManager = null;
                            }

                            sessionManager.getClass();
                            drmManager = sessionManager;
                        }
                    } else {
                        drmManager = com.google.android.exoplayer2.drm.e_2.a;
                    }

                    Q4.B_2 mediaSource = new Q4.B_2(item, factory1, mediaSourceFactory, drmManager, loadErrorPolicy);

                    // Replace the player's playlist with this single source.
                    exoPlayer.H();
                    List mediaSources = Collections.singletonList(mediaSource);
                    exoPlayer.H();
                    exoPlayer.x(exoPlayer.X);
                    exoPlayer.r();
                    exoPlayer.C++;
                    // C is incremented first. Old holders are then removed back to front and H is
                    // updated once with the removed count; for example, 3 holders go at indices 2,
                    // 1, 0, then H.c(3).
                    if (!exoPlayer.n.isEmpty()) {
                        int size = exoPlayer.n.size();
                        for (int i = size - 1; i >= 0; i--) {
                            exoPlayer.n.remove(i);
                        }
                        exoPlayer.H = exoPlayer.H.c(size);
                    }

                    ArrayList mediaSourceHolderList = new ArrayList<>();
                    for (int i = 0; i < mediaSources.size(); i++) {
                        Q4.p_2 source = (Q4.p_2) mediaSources.get(i);
                        boolean useLazyPreparation = exoPlayer.o;
                        E0_2.c_2 info = new E0_2.c_2(source, useLazyPreparation);
                        mediaSourceHolderList.add(info);
                        ArrayList holders = exoPlayer.n;
                        Object uid = info.b;
                        l_2.a_2 sourceTimeline = info.a.o;
                        // Each holder goes in at its source's index, so n keeps the order of
                        // mediaSources.
                        holders.add(i, new S_2.d_2(uid, sourceTimeline));
                    }

                    exoPlayer.H = exoPlayer.H.f(mediaSourceHolderList.size());
                    N0_2 timeline = new N0_2(exoPlayer.n, exoPlayer.H);
                    // Throws only for a non-empty timeline whose N is -1 or less.
                    if (!timeline.p() && -1 >= timeline.N) {
                        throw new g0_2();
                    }

                    int startWindowIndex = timeline.a(false);
                    I0_2 oldInfo = exoPlayer.X;
                    Pair periodPosition;
                    if (timeline.p()) {
                        exoPlayer.Y = startWindowIndex;
                        exoPlayer.Z = 0L;
                        periodPosition = null;
                    } else {
                        long windowPositionMs;
                        int windowIndex;
                        // A start index that is not -1 and is below N is used with position
                        // Long.MIN_VALUE + 1. Otherwise the window from a(false) supplies U,
                        // passed through P_2.H.
                        if (startWindowIndex != -1 && startWindowIndex < timeline.N) {
                            windowIndex = startWindowIndex;
                            windowPositionMs = -9223372036854775807L;
                        } else {
                            windowIndex = timeline.a(false);
                            W0_2.c_2 window = exoPlayer.a;
                            timeline.m(windowIndex, window, 0L);
                            windowPositionMs = P_2.H(window.U);
                        }

                        W0_2.b_2 period = exoPlayer.m;
                        long windowPositionUs = P_2.y(windowPositionMs);
                        periodPosition = timeline.i(exoPlayer.a, period, windowIndex, windowPositionUs);
                    }

                    // A non-empty timeline must have yielded a period position.
                    f5.a_2.b(timeline.p() || periodPosition != null);
                    W0_2 oldTimeline = oldInfo.a;
                    long oldContentPositionMs = exoPlayer.v(oldInfo);
                    I0_2 newInfo = oldInfo.g(timeline);
                    if (timeline.p()) {
                        Q4.p_2.b_2 placeholderId = I0_2.t;
                        long positionUs = P_2.y(exoPlayer.Z);
                        newInfo = newInfo.c(placeholderId, positionUs, positionUs, positionUs, 0L, O_2.M, exoPlayer.b, B_2.N).b(placeholderId);
                        newInfo.p = newInfo.r;
                    } else {
                        Object oldPeriodUid = newInfo.b.a;
                        int sdkInt = P_2.a;
                        boolean samePeriod = oldPeriodUid.equals(periodPosition.first);
                        Q4.p_2.b_2 newPeriodId;
                        if (!samePeriod) {
                            Object first = periodPosition.first;
                            newPeriodId = new Q4.p_2.b_2(first);
                        } else {
                            newPeriodId = newInfo.b;
                        }

                        long newContentPositionUs = (Long) periodPosition.second;
                        long oldContentPositionUs = P_2.y(oldContentPositionMs);
                        // The old position is made relative to its period by subtracting that
                        // period's N. With an empty old timeline it is used as is.
                        if (!oldTimeline.p()) {
                            oldContentPositionUs -= oldTimeline.g(oldPeriodUid, exoPlayer.m).N;
                        }

                        // Same period and not moving back: equal positions may only refresh the
                        // buffered position, and a later position shrinks the buffered duration.
                        // Any other case starts at the new position with nothing buffered.
                        if (samePeriod && newContentPositionUs >= oldContentPositionUs) {
                            checkPeriod: {
                                if (newContentPositionUs == oldContentPositionUs) {
                                    int loadingPeriodIndex = timeline.b(newInfo.k.a);
                                    if (loadingPeriodIndex != -1) {
                                        W0_2.b_2 period = exoPlayer.m;
                                        timeline.f(loadingPeriodIndex, period, false);
                                        int loadingWindowIndex = period.L;
                                        Object periodUid = newPeriodId.a;
                                        W0_2.b_2 newPeriod = exoPlayer.m;
                                        timeline.g(periodUid, newPeriod);
                                        // Leaving here keeps newInfo unchanged when the loading
                                        // period lies in the same window as the new period.
                                        if (loadingWindowIndex == newPeriod.L) {
                                            break checkPeriod;
                                        }
                                    }

                                    timeline.g(newPeriodId.a, exoPlayer.m);
                                    long maskedBufferedPositionUs;
                                    if (newPeriodId.a()) {
                                        maskedBufferedPositionUs = exoPlayer.m.a(newPeriodId.b, newPeriodId.c);
                                    } else {
                                        maskedBufferedPositionUs = exoPlayer.m.M;
                                    }

                                    newInfo = newInfo.c(newPeriodId, newInfo.r, newInfo.r, newInfo.d, maskedBufferedPositionUs - newInfo.r,
                                            newInfo.h, newInfo.i, newInfo.j).b(newPeriodId);
                                    newInfo.p = maskedBufferedPositionUs;
                                } else {
                                    f5.a_2.d(!newPeriodId.a());
                                    // The buffered duration drops by the distance moved, floored
                                    // at 0. With q = 5,000,000, a move of 2,000,000 gives
                                    // 3,000,000, and a move of 6,000,000 gives 0.
                                    long maskedTotalBufferedDurationUs = Math.max(0L, newInfo.q - (newContentPositionUs - oldContentPositionUs));
                                    long bufferedPositionUs = newInfo.p;
                                    long maskedBufferedPositionUs = newInfo.k.equals(newInfo.b)
                                            ? newContentPositionUs + maskedTotalBufferedDurationUs : bufferedPositionUs;
                                    newInfo = newInfo.c(newPeriodId, newContentPositionUs, newContentPositionUs, newContentPositionUs,
                                            maskedTotalBufferedDurationUs, newInfo.h, newInfo.i, newInfo.j);
                                    newInfo.p = maskedBufferedPositionUs;
                                }
                            }
                        } else {
                            f5.a_2.d(!newPeriodId.a());
                            // A new period resets track groups, selector result and metadata to
                            // O_2.M, exoPlayer.b and B_2.N. The same period moving back keeps
                            // them.
                            O_2 trackGroups = !samePeriod ? O_2.M : newInfo.h;
                            E_2 trackSelectorResult = !samePeriod ? exoPlayer.b : newInfo.i;
                            List staticMetadata;
                            if (!samePeriod) {
                                n_2.b_2 emptyIterator = n_2.K;
                                staticMetadata = B_2.N;
                            } else {
                                staticMetadata = newInfo.j;
                            }

                            newInfo = newInfo.c(newPeriodId, newContentPositionUs, newContentPositionUs, newContentPositionUs, 0L,
                                    trackGroups, trackSelectorResult, staticMetadata).b(newPeriodId);
                            newInfo.p = newContentPositionUs;
                        }
                    }

                    int playbackState = newInfo.e;
                    int endedState = 4;
                    // State 1 is kept. With a start index given, any other state becomes 2 for a
                    // valid window or 4 otherwise; for example, index 0 on an empty timeline gives
                    // 4.
                    if (startWindowIndex != -1 && playbackState != 1) {
                        if (!timeline.p() && startWindowIndex < timeline.N) {
                            playbackState = 2;
                        } else {
                            playbackState = 4;
                        }
                    }

                    I0_2 maskedInfo = newInfo.f(playbackState);
                    a0_2 internalPlayer = exoPlayer.j;
                    long startPositionUs = P_2.y(-9223372036854775807L);
                    I_2 shuffleOrder = exoPlayer.H;
                    internalPlayer.getClass();
                    a0_2.a_2 playlistUpdate = new a0_2.a_2(mediaSourceHolderList, shuffleOrder, startWindowIndex, startPositionUs);
                    internalPlayer.Q.j(17, playlistUpdate).b();
                    // The fourth argument is true only when the period uid changes and the current
                    // timeline is non-empty.
                    exoPlayer.F(maskedInfo, 0, 1, !exoPlayer.X.b.a.equals(maskedInfo.b.a) && !exoPlayer.X.a.p(), 4,
                            exoPlayer.w(maskedInfo));

                    // Prepare the player.
                    exoPlayer.H();
                    boolean shouldPlay = exoPlayer.c();
                    int prepareCommand = exoPlayer.x.e(2, shouldPlay);
                    int prepareSuppression;
                    if (shouldPlay && prepareCommand != 1) {
                        prepareSuppression = 2;
                    } else {
                        prepareSuppression = 1;
                    }

                    exoPlayer.E(prepareCommand, prepareSuppression, shouldPlay);
                    I0_2 currentInfo = exoPlayer.X;
                    // The prepare message 0 is sent only from state 1: an empty timeline goes to
                    // state 4, otherwise to 2. C is incremented before the masked update, as in
                    // the playlist step.
                    if (currentInfo.e == 1) {
                        I0_2 clearedInfo = currentInfo.e(null);
                        I0_2 preparingInfo = clearedInfo.f(!clearedInfo.a.p() ? 2 : endedState);
                        exoPlayer.C++;
                        exoPlayer.j.Q.e(0).b();
                        exoPlayer.F(preparingInfo, 1, 1, false, 5, -9223372036854775807L);
                    }

                    state.player = exoPlayer;
                    exoPlayer.H();
                    // Message 11 and event 8 are sent only when B actually changes to 1.
                    if (exoPlayer.B != 1) {
                        exoPlayer.B = 1;
                        exoPlayer.j.Q.b(11, 1, 0).b();
                        q_2 listener = exoPlayer.k;
                        G_2 repeatModeEvent = new G_2();
                        listener.c(8, repeatModeEvent);
                        exoPlayer.D();
                        listener.b();
                    }

                    S_2 player = state.player;
                    player.getClass();
                    player.q.m(state);
                    // Start muted; setVolume raises the level later.
                    state.player.B(0.0F);
                }
            }

        }
    }

    /**
     * Values outside [0, 1] and unknown ids are ignored. Values below 1 are queued, and a value of
     * 0.98 or more starts a ramp if none is running, applying one queued value every 300 ms. For
     * example, 0.2, 0.5, 0.99: 0.2 is set at once and again at 300 ms, 0.5 at 600 ms, 0.99 at 900
     * ms, and at 1200 ms the empty queue ends the ramp. 1.0 is never queued, so a ramp ends at the
     * last value below it.
     */
    public final void setVolume(String trackId, float volume0to1) {
        if (volume0to1 >= 0.0F && volume0to1 <= 1.0F) {
            VolumeState state = players.get(trackId);
            if (state == null) return;

            Log.d("DynamicExoPlayer", "setVolume: " + volume0to1);
            ArrayList queue = state.volumeQueue;
            if (volume0to1 < 1.0F) queue.add(volume0to1);

            if (volume0to1 >= 0.98F && !state.rampActive) {
                state.rampActive = true;
                if (ListUtils.isEmpty(queue)) {
                    state.rampActive = false;
                } else {
                    // Peeks without removing, so the first posted step removes this value and
                    // applies it again.
                    float value = (Float) queue.get(0);
                    S_2 player = state.player;
                    if (player != null) {
                        player.B(value);
                    }
                    state.handler.postDelayed(new VolumeRampTask(0, state), 300L);
                }
            } else if (volume0to1 == 0.0F) {
                queue.clear();
                state.rampActive = false;
                S_2 player = state.player;
                if (player != null) {
                    player.B(0.0F);
                }
            }
        }
    }

    /**
     * Starts only an existing player whose c() is false. Suppression follows the loadSound rule
     * with playWhenReady true: 2 unless the command is 1.
     */
    public final void play(String trackId) {
        VolumeState state = this.players.get(trackId);
        if (state != null) {
            if (state.player != null && !state.player.c()) {
                state.player.H();
                h_2 audioFocus = state.player.x;
                int command = audioFocus.e(state.player.i(), true);
                int suppression;
                if (command != 1) {
                    suppression = 2;
                } else {
                    suppression = 1;
                }

                state.player.E(command, suppression, true);
            }
        }
    }
}
