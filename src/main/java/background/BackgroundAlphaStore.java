package background;

import androidx.lifecycle.MutableLiveData;

/** The opacity (0-100) of the picture background chosen on the background opacity screen. */
public final class BackgroundAlphaStore {

    public static final MutableLiveData<Integer> alphaLiveData = new MutableLiveData<>();

    private BackgroundAlphaStore() {
    }
}
