/*
 * Maps integer codes to the names of sound assets, and several codes share one file. The names fit
 * loadSound, which adds the audio/ prefix. A code found in neither map has no sound.
 */
package app.audio;

import java.util.HashMap;

public final class SoundFileIds {
    public static final HashMap<Integer, String> RAIN_SOUNDS = new HashMap<>();

    public static final HashMap<Integer, String> THUNDER_SOUNDS = new HashMap<>();

    static {
        RAIN_SOUNDS.put(7, "raining_sound.ogg");
        RAIN_SOUNDS.put(8, "raining_sound.ogg");
        RAIN_SOUNDS.put(14, "raining_sound.ogg");

        THUNDER_SOUNDS.put(4, "storm_thunder.ogg");
        THUNDER_SOUNDS.put(5, "storm_thunder.ogg");
        THUNDER_SOUNDS.put(6, "storm_thunder.ogg");
        THUNDER_SOUNDS.put(9, "storm_thunder.ogg");
    }
}
