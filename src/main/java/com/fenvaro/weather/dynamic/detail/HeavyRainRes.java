/*
 * Heavy rain preset that adds a second looping sound under the key soundKey2. Its volume follows
 * speedScale, admission_alpha and volume_per through the same formula in three setters, and its
 * playback is started, paused and loaded next to the superclass's own sound. The presets are 150
 * drops, starting rain level 0.6 and speed scale 110.
 */
package com.fenvaro.weather.dynamic.detail;

import utils.WeatherTypes;

import android.content.Context;
import android.media.AudioManager;
import android.media.audiofx.LoudnessEnhancer;

import app.audio.SoundFileIds;
import app.audio.VolumeState;

import ads.UnitPreferences;

import com.fenvaro.weather.base.ApplicationWeatherBase;

import util.ListUtils;

import java.util.concurrent.Executor;

import com.google.android.exoplayer2.ExoPlayer;

public final class HeavyRainRes extends KxRainRes {
    /**
     * Set once in the constructor. Every volume, play, pause and load call below uses this key for
     * the second sound.
     */
    public final String soundKey2;

    public HeavyRainRes(int weatherType) {
        super(weatherType);
        this.soundKey2 = WeatherTypes.isThunder(4) ? SoundFileIds.THUNDER_SOUNDS.get(4) : SoundFileIds.RAIN_SOUNDS.get(4);
    }

    @Override
    public final void initResource() {
        init_rain_level = 0.6f;
        initSpeedScale = 110f;
        count = 150;
    }


    @Override
    public final void setRain_level(float rain_level) {
        this.rain_level = rain_level;
    }

    @Override
    public final void setSpeedScale(float speedScale) {
        super.setSpeedScale(speedScale);
        if (!WeatherTypes.isThunder(weatherType)) {
            if (admission_alpha == 1) {
                // The second sound fades out as the rain speeds up. speedScale 52 gives 1 - 0.5 =
                // 0.5, so volume_per 0.8 yields 0.4. At the preset 110 the ratio caps at 1 and the
                // volume is 0. At speedScale 2 the volume is the full volume_per. This setter
                // changes the volume only when admission_alpha is exactly 1.
                float targetVolume = (1f - Math.min(1f, (speedScale - 2f) / 100f)) * admission_alpha * volume_per;
                soundPlayer.setVolume(soundKey2, targetVolume);
            }
        }
    }

    @Override
    public final void setLevel(float level) {
        this.rain_level = level;
    }

    @Override
    public final void setVolume_per(float volume_per) {
        super.setVolume_per(volume_per);
        if (!WeatherTypes.isThunder(weatherType)) {
            // Uses the same formula as setSpeedScale, but recomputes whatever admission_alpha is.
            float targetVolume = (1f - Math.min(1f, (speedScale - 2f) / 100f)) * admission_alpha * volume_per;
            soundPlayer.setVolume(soundKey2, targetVolume);
        }
    }

    @Override
    public final void setAdmission_alpha(float admission_alpha) {
        super.setAdmission_alpha(admission_alpha);
        if (!WeatherTypes.isThunder(weatherType)) {
            // The new admission_alpha enters the product directly. Alpha 0 silences the second
            // sound whatever the speed.
            float targetVolume = (1f - Math.min(1f, (speedScale - 2f) / 100f)) * admission_alpha * volume_per;
            soundPlayer.setVolume(soundKey2, targetVolume);
        }
    }

    @Override
    public final void start_player() {
        super.start_player();
        if (WeatherTypes.hasSecondSound(weatherType)) {
            Executor executor = ListUtils.executor;
            AudioManager am = (AudioManager) ApplicationWeatherBase.getInstance().getSystemService(Context.AUDIO_SERVICE);
            // The second sound starts only when the ringer is in normal mode and sound is enabled
            // in preferences. A null AudioManager also skips it.
            if (am != null && am.getRingerMode() == AudioManager.RINGER_MODE_NORMAL && UnitPreferences.isSoundEnabled()) {
                soundPlayer.play(soundKey2);
            }
        }
    }

    @Override
    public final void stop_player() {
        super.stop_player();
        if (WeatherTypes.hasSecondSound(weatherType)) {
            VolumeState volumeState = soundPlayer.players.get(soundKey2);
            // Pauses the player only if it is set to play. The player is not released and stays in
            // soundPlayer.players.
            if (volumeState != null &&
                    volumeState.player != null &&
                    volumeState.player.getPlayWhenReady()) {
                // pause the player
                ExoPlayer player = volumeState.player;
                player.setPlayWhenReady(false);
            }
        }
    }

    @Override
    public final void playSound() {
        super.playSound();
        if (!WeatherTypes.isThunder(weatherType)) {
            soundPlayer.loadSound(soundKey2);
            VolumeState volumeState = soundPlayer.players.get(soundKey2);
            if (volumeState != null && volumeState.player != null) {
                int mAudioSessionId = volumeState.player.getAudioSessionId();
                // The enhancer is attached only after the player reports a positive audio session
                // id. It is created once per VolumeState and reused on later calls, which only
                // reset the gain.
                if (mAudioSessionId > 0) {
                    if (volumeState.loudnessEnhancer == null) {
                        volumeState.loudnessEnhancer = new LoudnessEnhancer(volumeState.player.getAudioSessionId());
                        volumeState.loudnessEnhancer.setEnabled(true);
                    }
                    // LoudnessEnhancer takes its target gain in millibels, so 1000 means a 10 dB
                    // boost.
                    volumeState.loudnessEnhancer.setTargetGain(1000);
                }
            }

        }
    }
}
