/*
 * Holds the shared state of the rain scenes: decoded drop and splash bitmaps, a list of drops
 * built in pairs, animated properties such as speedScale and admission_alpha, and a looping
 * weather sound whose loudness follows them. The constructor picks the sound key from the reduced
 * weather type, calls the subclass's initResource and registers a ringer-mode receiver, which
 * onPause and onResume unregister and register again. loadResources fills the drop list, reset
 * rewinds it, and stop recycles the bitmaps and fades volume_per to zero before releasing the
 * player. Each push to the player uses volume times volume_per.
 */
package com.fenvaro.weather.dynamic.detail;

import utils.WeatherTypes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.Log;

import ads.UnitPreferences;

import animhelper.AnimationHelper;
import app.audio.DynamicSoundPlayer;
import app.audio.SoundFileIds;
import animconfig.AnimationParams;
import animconfig.AnimationRequest;
import app.view.util.ViewTagHolder;

import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.dynamic.base.PreparableResource;
import com.fenvaro.weather.ui.pager.ActivityWeatherMain;

import animlistener.AnimationListener;
import mathutil.MathUtils;
import util.BitmapUtil;
import util.ListUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class KxRainRes extends PreparableResource {
    public static double cos_x = Math.cos(0.4363323129985824);
    /**
     * Multiplies the speed-derived volume in setAdmission_alpha; setSpeedScale only pushes a new
     * volume while this equals exactly 1.
     */
    public float admission_alpha;
    /**
     * Number of drop pairs; loadResources builds this many pairs, so the list holds count * 2
     * drops, and reset checks for exactly that size.
     */
    public int count;
    public float rain_level;
    public float initSpeedScale;
    public float init_rain_level;
    public float rotation2Y;
    public float speedScale;
    /**
     * Speed-derived loudness before the volume_per factor; e.g. speedScale 52 and admission_alpha
     * 1 give min(1, 50 / 100) * 1 = 0.5.
     */
    public float volume;
    /**
     * Stays -1 only if never assigned, and playSound skips loading then; the constructor stores
     * the argument modulo 20.
     */
    public int weatherType = -1;
    public int screen_height;
    public int screen_width;
    public final IntentFilter ringerFilter;
    /**
     * Fade factor that start_player, stop_player and stop move between 0 and 1; it starts at 1 so
     * the first volume push is not muted.
     */
    public float volume_per = 1.0f;
    public Bitmap[] rainBitmaps;
    public Bitmap[] splashBitmaps;
    /**
     * Drops come in pairs: each even index is a leader, and the next odd index trails it, sharing
     * its x, images, sizes, alpha and speed.
     */
    public List<RainDrop> rainDrops;
    public final DynamicSoundPlayer soundPlayer;
    public final String soundKey;
    /**
     * Non-null while registered; onPause nulls it so onResume knows it must register a new one.
     */
    public BroadcastReceiver ringerReceiver;

    /**
     * Per-drop state; loadResources sets position, images, sizes, alpha and fall speed, and the
     * remaining fields are not assigned in this class.
     */
    public final class RainDrop implements Cloneable {
        public float fadeTime;
        public float lastTime;
        public float sizeStart;
        public RainImage backImage;
        public float sizeBase;
        public float scale;
        public float alpha;
        public RainImage image;
        public float life;
        public float sizeA;
        public float sizeB;
        public float fallSpeed;
        public float startX;
        public float fallY;
        public float driftX;
        public float elapsed;
    }

    public static final class RainImage {
        public Bitmap bitmap;
        public float width;
        public float height;

        /**
         * A null bitmap leaves bitmap null and width and height at zero, so a trailing drop built
         * from it gets no vertical offset from its leader.
         */
        public RainImage(Bitmap bitmap2) {
            if (bitmap2 == null) {
                return;
            }
            this.bitmap = bitmap2;
            this.width = (float) bitmap2.getWidth();
            this.height = (float) bitmap2.getHeight();
        }
    }

    /**
     * Rewinds every pair to a fresh random height in [-600, 0] and restacks each trailer above its
     * leader, then zeroes rain_level and speedScale. It does nothing when the list is empty or
     * does not hold exactly count * 2 drops, because the pairwise indexing relies on that size.
     */
    public void reset() {
        if (!this.rainDrops.isEmpty()) {
            if (this.rainDrops.size() != this.count * 2) {
                return;
            }
            for (int j = 0; j < this.count * 2; j += 2) {
                RainDrop rainDrop = this.rainDrops.get(j);
                rainDrop.fallY = (float) ((-Math.random()) * 600.0d);
                this.rainDrops.get(j + 1).fallY = rainDrop.fallY - ((rainDrop.image.height * 3.0f) * rainDrop.sizeB);
            }
            this.rain_level = 0.0f;
            this.speedScale = 0.0f;
        }
    }

    /**
     * Keeps the raw weather type modulo 20 (e.g. 23 becomes 3) and takes the sound key from the
     * thunder map when the reduced type is a thunder type, else from the rain map. initResource
     * runs after the screen sizes, arrays and player are in place but before the receiver is
     * registered.
     */
    public KxRainRes(int weatherType2) {
        this.screen_height = ListUtils.getScreenHeight(ApplicationWeatherBase.getInstance());
        this.screen_width = ListUtils.getScreenWidth(ApplicationWeatherBase.getInstance());
        this.ringerFilter = new IntentFilter("android.media.RINGER_MODE_CHANGED");
        this.rainBitmaps = new Bitmap[5];
        this.splashBitmaps = new Bitmap[5];
        this.rainDrops = new ArrayList<>();
        this.soundPlayer = new DynamicSoundPlayer();
        this.weatherType = weatherType2 % 20;
        Log.d("KxRainRes", "DynamicBaseRainyRes: " + weatherType2 + "    " + this.weatherType);
        int i = this.weatherType;
        this.soundKey = WeatherTypes.isThunder(i) ? SoundFileIds.THUNDER_SOUNDS.get(Integer.valueOf(i)) : SoundFileIds.RAIN_SOUNDS.get(Integer.valueOf(i));
        initResource();
        // Any ringer-mode change runs start_player again, which plays or mutes according to the
        // new mode.
        this.ringerReceiver = new BroadcastReceiver() {
            @Override // android.content.BroadcastReceiver
            public final void onReceive(Context context, Intent intent) {
                KxRainRes.this.start_player();
            }
        };
        ApplicationWeatherBase.getInstance().registerReceiver(this.ringerReceiver, this.ringerFilter);
    }

    /**
     * Decodes all ten bitmaps again if any one is invalid, then appends count new pairs to
     * rainDrops without clearing what is already there.
     */
    @Override // PreparableResource
    public void loadResources() {

        if (BitmapUtil.isInvalid(this.rainBitmaps[0])
                || BitmapUtil.isInvalid(this.rainBitmaps[1])
                || BitmapUtil.isInvalid(this.rainBitmaps[2])
                || BitmapUtil.isInvalid(this.rainBitmaps[3])
                || BitmapUtil.isInvalid(this.rainBitmaps[4])
                || BitmapUtil.isInvalid(this.splashBitmaps[0])
                || BitmapUtil.isInvalid(this.splashBitmaps[1])
                || BitmapUtil.isInvalid(this.splashBitmaps[2])
                || BitmapUtil.isInvalid(this.splashBitmaps[3])
                || BitmapUtil.isInvalid(this.splashBitmaps[4])) {
            this.rainBitmaps[0] = BitmapUtil.decode(R.mipmap.kx_rain_white_1);
            this.rainBitmaps[1] = BitmapUtil.decode(R.mipmap.kx_rain_white_2);
            this.rainBitmaps[2] = BitmapUtil.decode(R.mipmap.kx_rain_white_3);
            this.rainBitmaps[3] = BitmapUtil.decode(R.mipmap.kx_rain_white_4);
            this.rainBitmaps[4] = BitmapUtil.decode(R.mipmap.kx_rain_white_5);
            this.splashBitmaps[0] = BitmapUtil.decode(R.mipmap.kx_splash_white_1);
            this.splashBitmaps[1] = BitmapUtil.decode(R.mipmap.kx_splash_white_2);
            this.splashBitmaps[2] = BitmapUtil.decode(R.mipmap.kx_splash_white_3);
            this.splashBitmaps[3] = BitmapUtil.decode(R.mipmap.kx_splash_white_4);
            this.splashBitmaps[4] = BitmapUtil.decode(R.mipmap.kx_splash_white_5);
        }

        for (int i = 0; i < this.count; i++) {
            RainDrop rainDrop2 = new RainDrop();
            RainDrop rainDrop3 = new RainDrop();
            // Per-pair size factor in [0.5, 1.25); scale, sizeA, sizeB and alpha are all derived
            // from it.
            float scale = (float) ((Math.random() * 0.75d) + 0.5d);
            double spreadWidth = this.screen_width * 0.6f;
            // x lies within ±30% of the screen width around the centre, e.g. width 1000 gives
            // [-300, 300).
            rainDrop2.startX = (float) ((Math.random() - 0.5d) * spreadWidth);
            rainDrop3.startX = rainDrop2.startX;
            rainDrop2.fallY = (float) ((-Math.random()) * 600.0d);
            float d = (float) ((Math.random() - 0.5d) * this.screen_width * 0.6f);

            rainDrop2.driftX = d;
            rainDrop3.driftX = rainDrop2.driftX;
            // Pick one of the five bitmaps by horizontal distance from the centre
            int n = (int) Math.min(4.0d, Math.abs(Math.floor((double) ((((rainDrop2.driftX / ((float) this.screen_width)) * 2.0f) / 0.6f) * 5.0f))));
            // With width 1000, driftX 130 gives floor(130 / 1000 * 2 / 0.6 * 5) = 2, while driftX
            // -130 gives |floor(-2.17)| = 3; a value reaching ±5 is capped to 4, so n stays within
            // 0..4.
            rainDrop2.image = new RainImage(this.rainBitmaps[n]);
            rainDrop3.image = rainDrop2.image;
            rainDrop2.backImage = new RainImage(this.splashBitmaps[n]);
            rainDrop3.backImage = rainDrop2.backImage;
            rainDrop2.scale = 0.2f * scale;
            rainDrop3.scale = rainDrop2.scale;
            rainDrop2.sizeA = 0.4f * scale;
            rainDrop3.sizeA = rainDrop2.sizeA;
            rainDrop2.sizeB = 0.56f * scale;
            rainDrop3.sizeB = rainDrop2.sizeB;
            rainDrop2.alpha = MathUtils.lerp(scale, 0.5f, 0.5f, 0.5f);
            rainDrop3.alpha = rainDrop2.alpha;
            // A base speed of 15 to 25 is scaled by 60 / refreshRate, so the per-second fall
            // matches across displays: 20 at 60 Hz becomes 10 at 120 Hz.
            rainDrop2.fallSpeed = ((((float) ((Math.random() * 10.0d) + 15.0d)) * 60.0f) * 1.0f) / ActivityWeatherMain.refreshRate;
            rainDrop3.fallSpeed = rainDrop2.fallSpeed;
            // The trailer starts three scaled image heights above its leader; e.g. height 100 and
            // scale 1 give sizeB 0.56 and an offset of 168.
            rainDrop3.fallY = rainDrop2.fallY - ((rainDrop3.image.height * 3.0f) * rainDrop3.sizeB);
            this.rainDrops.add(rainDrop2);
            this.rainDrops.add(rainDrop3);
        }
    }

    /**
     * Frees the bitmaps and drops at once but lets the sound fade. volume_per is animated from its
     * current value to 0, and the listener releases every sound on a state change of the
     * volume_per property.
     */
    @Override // PreparableResource
    public void stop() {
        cancelTask();
        BitmapUtil.recycle(this.rainBitmaps);
        BitmapUtil.recycle(this.splashBitmaps);
        this.rainBitmaps = null;
        this.splashBitmaps = null;
        this.rainDrops.clear();
        AnimationParams params = new AnimationParams<>();
        AnimationListener[] listeners = {new AnimationListener() {
            @Override
            public final void onStart(ViewTagHolder holder) {
            }

            @Override
            public final void onStateChanged(ViewTagHolder holder) {
                if (TextUtils.equals(holder.source.getName(), "volume_per")) {
                    KxRainRes.this.soundPlayer.releaseAll();
                }
            }
        }};
        Collections.addAll(params.listeners, listeners);
        AnimationRequest request = AnimationHelper.of(this).setTo("volume_per", this.volume_per);
        request.to("volume_per", 0.0f, params);
    }

    /**
     * Mutes through volume_per and unregisters the receiver; the null check stops a second pause
     * from unregistering twice.
     */
    @Override // PreparableResource
    public void onPause() {
        stop_player();
        if (this.ringerReceiver != null) {
            ApplicationWeatherBase.getInstance().unregisterReceiver(this.ringerReceiver);
            this.ringerReceiver = null;
        }
    }

    /**
     * Restarts the sound and registers a receiver only when onPause dropped it, so a resume
     * without a pause does not register twice.
     */
    @Override // PreparableResource
    public void onResume() {
        start_player();
        if (this.ringerReceiver == null) {
            this.ringerReceiver = new BroadcastReceiver() {
                @Override // android.content.BroadcastReceiver
                public final void onReceive(Context context, Intent intent) {
                    KxRainRes.this.start_player();
                }
            };
            ApplicationWeatherBase.getInstance().registerReceiver(this.ringerReceiver, this.ringerFilter);
        }
    }

    /**
     * Loads the sound only when weatherType is not -1; play is called separately in start_player.
     */
    public void playSound() {
        if (this.weatherType != -1) {
            this.soundPlayer.loadSound(this.soundKey);
        }
    }

    public float getAdmission_alpha() {
        return this.admission_alpha;
    }

    public float getRain_level() {
        return this.rain_level;
    }

    public float getRotation2Y() {
        return this.rotation2Y;
    }

    public float getSpeedScale() {
        return this.speedScale;
    }

    public float getVolume() {
        return this.volume;
    }

    public float getVolume_per() {
        return this.volume_per;
    }

    /**
     * Recomputes volume from the current speedScale and pushes volume * volume_per; the speed
     * factor reaches 1 at speedScale 102 and stays capped above that.
     */
    public void setAdmission_alpha(float admission_alpha2) {
        this.admission_alpha = admission_alpha2;
        this.volume = Math.min(1.0f, (this.speedScale - 2.0f) / 100.0f) * this.admission_alpha;
        float v = this.volume;
        this.soundPlayer.setVolume(this.soundKey, v * this.volume_per);
        Log.d("KxRainRes", "setAdmission_alpha: " + this.volume_per);
    }

    public void setInit_rain_level(float init_rain_level2) {
        this.init_rain_level = init_rain_level2;
    }

    public void setLevel(float level2) {
        this.rain_level = level2;
    }

    public void setRain_level(float rain_level2) {
        this.rain_level = rain_level2;
    }

    public void setRain_list(List<RainDrop> rainDrops2) {
        this.rainDrops = rainDrops2;
    }

    public void setRotation2Y(float rotation2Y2) {
        this.rotation2Y = rotation2Y2;
    }

    /**
     * Pushes a new volume only once admission_alpha is exactly 1, so while entry is in progress
     * setAdmission_alpha decides the volume.
     */
    public void setSpeedScale(float speedScale2) {
        this.speedScale = speedScale2;
        if (this.admission_alpha == 1.0f) {
            this.volume = Math.min(1.0f, (this.speedScale - 2.0f) / 100.0f) * this.admission_alpha;
            float v = this.volume;
            this.soundPlayer.setVolume(this.soundKey, v * this.volume_per);
        }
    }

    public void setVolume(float volume2) {
        this.volume = volume2;
    }

    /**
     * Reuses the stored volume without recomputing it; e.g. volume 0.5 and volume_per 0.4 send 0.2
     * to the player.
     */
    public void setVolume_per(float volume_per2) {
        this.volume_per = volume_per2;
        float v = this.volume;
        this.soundPlayer.setVolume(this.soundKey, v * this.volume_per);
        Log.d("KxRainRes", "setVolume_per: " + this.volume_per);
    }

    /**
     * Plays only when the type has a sound, an AudioManager exists, the ringer is in normal mode
     * and sound is enabled in preferences; then volume_per is pinned to its current value and
     * animated toward 1. In every other case volume_per is set straight to 0, which mutes in
     * silent or vibrate mode without calling stop on the player.
     */
    public void start_player() {
        if (WeatherTypes.hasSound(this.weatherType)) {
            Executor executor = ListUtils.executor;
            AudioManager audioManager = (AudioManager) ApplicationWeatherBase.getInstance().getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null && audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL && UnitPreferences.isSoundEnabled()) {
                this.soundPlayer.play(this.soundKey);
                AnimationHelper.of(this).setTo("volume_per", this.volume_per).to("volume_per", 1.0f);
                return;
            }
        }
        AnimationHelper.of(this).setTo("volume_per", 0.0f);
    }

    /**
     * Only zeroes volume_per and leaves the player itself untouched, so start_player can ramp it
     * back up.
     */
    public void stop_player() {
        AnimationHelper.of(this).setTo("volume_per", 0.0f);
    }

    /**
     * Runs inside this constructor, before the subclass constructor body and its field
     * initialisers.
     */
    public abstract void initResource();
}
