package app.ui.runnable;

import androidx.lifecycle.H_2;
import androidx.lifecycle.f0_2;

public class SharedStateModel extends f0_2 {
    /**
     * Static, so one holder is shared by all instances and outlives each of them.
     */
    public static final H_2<Object> liveData = new H_2<>();
}
