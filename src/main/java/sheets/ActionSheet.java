package sheets;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet with one action button: a tap on it (app.weather.callbacks.AlwaysReadyClickListener)
 * applies the sheet's choice once and closes the sheet.
 */
public abstract class ActionSheet extends BottomSheetDialogFragment {
    /** Set on the first tap, so repeated taps apply the choice only once. */
    public boolean actionTaken;

    /** Applies the choice the sheet offers. */
    public abstract void applyChoice();

    /** Closes the sheet. */
    public void closeSheet() {
        dismiss();
    }
}
