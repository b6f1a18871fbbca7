package alertaction;

import android.content.Context;

/**
 * Something a reminder row offers to do, shown as one of its two buttons.
 */
public interface AlertAction {
    int id();

    /** String resource of the button text. */
    int label();

    void perform(Context context);
}
