package utils;

import android.util.SparseIntArray;

import app.audio.SoundFileIds;

/**
 * Weather codes of the animated background (time code * 20 + weather code) and what they show.
 * {@link #TYPES} maps a code to its animation type: 0 sunny, 1 clear night, 2 fog, 3 cloudy,
 * 4 light rain, 5 rain, 6 and 7 storm (wind), 8 to 10 snow; codes not listed use type 0.
 */
public final class WeatherTypes {

    public static final SparseIntArray TYPES = new SparseIntArray();

    static {
        // The same table as ads.WeatherIconTable: codes mostly repeat every 20.
        int[][] table = {
                {0, 0}, {20, 0}, {40, 0}, {60, 1},
                {1, 2}, {21, 2}, {61, 2}, {41, 3},
                {7, 4}, {27, 4}, {47, 4}, {67, 4},
                {8, 5}, {28, 5}, {48, 5}, {68, 5}, {14, 5}, {34, 5}, {54, 5}, {74, 5},
                {4, 6}, {24, 6}, {44, 6}, {64, 6}, {5, 6}, {25, 6}, {45, 6}, {65, 6}, {6, 6}, {26, 6}, {46, 6}, {66, 6},
                {9, 7}, {29, 7}, {49, 7}, {69, 7},
                {10, 9}, {30, 9}, {50, 9}, {70, 9}, {11, 9}, {31, 9}, {51, 9}, {71, 9}, {12, 9}, {32, 9}, {52, 9}, {72, 9},
                {13, 10}, {33, 10}, {53, 10}, {73, 10},
        };
        for (int[] entry : table) {
            TYPES.put(entry[0], entry[1]);
        }
    }

    private WeatherTypes() {
    }

    /** Thunderstorm codes: the ones with a thunder sound. */
    public static boolean isThunder(int code) {
        return SoundFileIds.THUNDER_SOUNDS.containsKey(code);
    }

    /** Codes with a rain or thunder sound. */
    public static boolean hasSound(int code) {
        return SoundFileIds.THUNDER_SOUNDS.containsKey(code) || SoundFileIds.RAIN_SOUNDS.containsKey(code);
    }

    /** Codes whose rain sound is joined by a thunder sound. */
    public static boolean hasSecondSound(int code) {
        return isThunder(code);
    }
}
