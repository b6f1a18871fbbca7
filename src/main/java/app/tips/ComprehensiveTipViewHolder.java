/*
 * Binds a tip by showing its data's string form as text; the pair's view type is not used.
 */
package app.tips;

import android.view.View;

import androidx.annotation.NonNull;

import kotlin.Pair;

/** The tips list's comprehensive weather summary (view type 2). */
public class ComprehensiveTipViewHolder extends DataServiceBase {
    public ComprehensiveTipViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(Pair<Object, Integer> dataPair) {
        // String.valueOf turns null data into the text "null" instead of throwing.
        showText(String.valueOf(dataPair.getFirst()));
    }
}
