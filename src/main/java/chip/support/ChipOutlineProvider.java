/*
 * Gives a chip's view an outline taken from its chip drawable.
 */
package chip.support;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override
    @TargetApi(21)
    public final void getOutline(View view, Outline outline) {
        // The cast fails with ClassCastException if the chip returns a drawable of another type.
        com.google.android.material.chip.ChipDrawable drawable = (com.google.android.material.chip.ChipDrawable) this.chip.getChipDrawable();
        if (drawable != null) {
            drawable.getOutline(outline);
        } else {
            // With no drawable there is no shape to copy, so a fully transparent outline is
            // reported and the view casts no visible shadow.
            outline.setAlpha(0.0f);
        }
    }
}
