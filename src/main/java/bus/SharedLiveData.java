package bus;

import androidx.lifecycle.MutableLiveData;

/** App-wide flag LiveData: whether the astronomy content has loaded. */
public final class SharedLiveData {

    public static final MutableLiveData<Boolean> INSTANCE = new MutableLiveData<>();

    private SharedLiveData() {
    }
}
