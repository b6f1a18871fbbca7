package text.cue;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableIterator;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.util.BundleableUtil;

import com.google.android.exoplayer2.util.Util;

import java.util.List;

@Deprecated
public final class CueGroup implements Bundleable {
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

    // The cues go under key 0 (Integer.toString(0, 36)), the first key of the static block.
    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(Integer.toString(0, 36), BundleableUtil.toBundleArrayList(this.cues));
        return bundle;
    }
}
