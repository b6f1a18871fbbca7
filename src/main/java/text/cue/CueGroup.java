package text.cue;

import collections.ArrayFrozenList;
import collections.FrozenList;

import persist.BundleConvertible;

import util.Platform;

import java.util.List;

@Deprecated
public final class CueGroup implements BundleConvertible {
    public static final int VERSION = 0;

    public final FrozenList<Cue> cues;

    static {
        FrozenList.Cursor cursor = FrozenList.DEFAULT_CURSOR;
        new CueGroup(ArrayFrozenList.EMPTY);
        int sdkLevel = Platform.SDK_LEVEL;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
    }

    public CueGroup(List cues) {
        // Stores the result of FrozenList.copyOf, whatever List type the caller passes.
        this.cues = FrozenList.copyOf(cues);
    }
}
