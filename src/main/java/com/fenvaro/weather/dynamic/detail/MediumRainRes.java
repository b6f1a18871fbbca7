/*
 * Medium rain preset of 100 drops, starting rain level 0.5 and speed scale 100. It overrides the
 * accessors and recomputes one stored volume for soundKey. That volume rises with speed and is
 * scaled by admission_alpha, and volume_per is applied on each setVolume call.
 */
package com.fenvaro.weather.dynamic.detail;

import java.util.List;

public final class MediumRainRes extends KxRainRes {

    public MediumRainRes(int weatherType) {
        super(weatherType);
    }

    @Override
    public final void initResource() {
        init_rain_level = 0.5f;
        initSpeedScale = 100f;
        count = 100;
    }

    @Override
    public final void setRain_list(List<RainDrop> rain_list) {
        this.rainDrops = rain_list;
    }

    @Override
    public final float getRain_level() {
        return rain_level;
    }

    @Override
    public final void setRain_level(float rain_level) {
        this.rain_level = rain_level;
    }

    @Override
    public final void setInit_rain_level(float init_rain_level) {
        this.init_rain_level = init_rain_level;
    }

    @Override
    public final float getSpeedScale() {
        return speedScale;
    }

    @Override
    public final void setSpeedScale(float speedScale) {
        this.speedScale = speedScale;
        if (admission_alpha == 1) {
            // Example: speedScale 100 gives min(1, 0.98) = 0.98. With alpha 1 and volume_per 0.5
            // the output is 0.49. Nothing is recomputed unless admission_alpha is exactly 1.
            volume = Math.min(1f, (speedScale - 2f) / 100f) * admission_alpha;
            soundPlayer.setVolume(soundKey, volume * volume_per);
        }
    }

    @Override
    public final float getVolume_per() {
        return volume_per;
    }

    @Override
    public final void setVolume_per(float volume_per) {
        this.volume_per = volume_per;
        // Reuses the volume last stored by the speed or alpha setter, so only the per-user factor
        // changes here.
        soundPlayer.setVolume(soundKey, volume * volume_per);
    }

    @Override
    public final float getRotation2Y() {
        return rotation2Y;
    }

    @Override
    public final float getAdmission_alpha() {
        return admission_alpha;
    }

    @Override
    public final void setAdmission_alpha(float admission_alpha) {
        this.admission_alpha = admission_alpha;
        // Recomputes the stored volume for any alpha. An alpha of 0 stores 0, so a later
        // setVolume_per stays silent until the alpha changes again.
        volume = Math.min(1f, (speedScale - 2f) / 100f) * admission_alpha;
        soundPlayer.setVolume(soundKey, volume * volume_per);
    }
}
