/*
 * ViewModel holding a single static MutableLiveData, which is shared by every instance and every
 * caller rather than held per instance.
 */
package app.ui.runnable;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SharedStateModel extends ViewModel {
    public static final MutableLiveData<Object> liveData = new MutableLiveData<>();
}
