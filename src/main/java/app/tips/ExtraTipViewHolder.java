package app.tips;

import android.text.format.DateUtils;
import android.view.View;

import androidx.annotation.NonNull;

import kotlin.Pair;

/** The tips list's date tip (view type 3): the coming day (end of day, in ms) from HolidayData. */
public class ExtraTipViewHolder extends DataServiceBase {
    public ExtraTipViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(Pair<Object, Integer> dataPair) {
        long time = (Long) dataPair.getFirst();
        showText(DateUtils.formatDateTime(itemView.getContext(), time, DateUtils.FORMAT_SHOW_DATE));
    }
}
