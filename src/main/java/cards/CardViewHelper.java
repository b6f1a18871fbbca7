package cards;

import android.view.View;

import androidx.cardview.widget.CardView;

/**
 * Colours the card that holds a shared scene (earthquake, volcano, JMA report): a CardView gets
 * its card background colour, any other container its plain background. -1 is opaque white.
 */
public final class CardViewHelper {

    private CardViewHelper() {
    }

    public static void setCardColor(View card, int color) {
        if (card instanceof CardView) {
            ((CardView) card).setCardBackgroundColor(color);
        } else if (card != null) {
            card.setBackgroundColor(color);
        }
    }

    public static void setCardBackgroundColor(View card, int color) {
        setCardColor(card, color);
    }

    public static void setBackgroundColor(View card, int color) {
        setCardColor(card, color);
    }

    public static void apply(View card, int color) {
        setCardColor(card, color);
    }

    public static void applyStyle(View card, int color) {
        setCardColor(card, color);
    }
}
