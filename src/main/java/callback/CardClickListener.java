package callback;

import android.view.View;

/**
 * Click listener of the index-info card: it takes the tap so that it does not reach the root
 * container behind the card, whose click closes the screen.
 */
public final class CardClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
    }
}
