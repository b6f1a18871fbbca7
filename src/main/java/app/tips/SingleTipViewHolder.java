package app.tips;

import android.view.View;

import androidx.annotation.NonNull;

import alertmodel.AlertItem;
import kotlin.Pair;

/** The tips list's weather alert (view type 1): the alert's title and text. */
public class SingleTipViewHolder extends DataServiceBase {
    public SingleTipViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(Pair<Object, Integer> dataPair) {
        AlertItem alert = (AlertItem) dataPair.getFirst();
        showText(alert.content == null || alert.content.isEmpty() ? alert.title : alert.title + "\n" + alert.content);
    }
}
