/*
 * Passes a chip's checked-state changes on to the listener held in the chip's R_3 field, doing
 * nothing when that field is null, so the chip can swap that listener without re-registering this
 * one.
 */
package chip.support;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The field is read on every change, so the latest listener assigned to R_3 gets the call.
        Chip chip = this.chip;
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.R_3;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(compoundButton, z);
        }
    }
}
