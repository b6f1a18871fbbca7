package text.cue;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableIterator;

import persist.BundleConvertible;

import com.google.android.exoplayer2.util.Util;

import java.util.List;

@Deprecated
public final class CueGroup implements BundleConvertible {
    public static final int VERSION = 0;

    public final ImmutableList<Cue> cues;

    static {
        UnmodifiableIterator<Object> cursor = ImmutableList.of().iterator();
        new CueGroup(ImmutableList.of());
        int sdkLevel = Util.SDK_INT;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
    }

    public CueGroup(List cues) {
        // Stores the result of ImmutableList.copyOf, whatever List type the caller passes.
        this.cues = ImmutableList.copyOf(cues);
    }
}
