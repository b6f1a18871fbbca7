package app.tips;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;

/**
 * A holder of the tips list (TipsAdapter): binds one (data, view type) pair. The adapter hands it the tips view's
 * tip source and the tips type before each bind.
 */
public abstract class DataServiceBase extends RecyclerView.ViewHolder {
    public BaseTip comTipsInterface;
    public int tipsType;

    public DataServiceBase(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bindData(Pair<Object, Integer> dataPair);

    /** Shows text in the item's text view, added to the item's layout on first use. */
    protected void showText(CharSequence text) {
        TextView textView = itemView.findViewWithTag("tip_text");
        if (textView == null) {
            textView = new TextView(itemView.getContext());
            textView.setTag("tip_text");
            ((ViewGroup) itemView).addView(textView);
        }
        textView.setText(text);
    }
}
