/*
 * Builds one padded, full-width TextView per row, then binds each item's title, size and colour to
 * it; clicks reach the base adapter's onItemClickListener by adapter position.
 */
package citylist;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapters.BaseListAdapter;
import density.DensityUtils;

/**
 * Rows of the Japanese city picker: a text per item, headers (no data, no place) in the secondary
 * colour.
 */
public class CityListAdapter extends BaseListAdapter<CityItem> {
    public int textColor;
    public int textSize;
    public int secondaryColor;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // 16 dp, converted by DensityUtils, on the sides; the top and bottom get half of it.
        int padding = (int) DensityUtils.dp(16.0F);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        CityItem item = getItem(position);
        TextView textView = (TextView) holder.itemView;
        textView.setText(item.title);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        // A row is drawn as a header only when it has neither data nor place; either one gives it
        // textColor.
        textView.setTextColor(item.data == null && item.alert == null ? secondaryColor : textColor);
        textView.setOnClickListener(v -> {
            // Read at click time rather than captured at bind time, so the current index is
            // reported; NO_POSITION, a row being removed, is ignored.
            int index = holder.getAdapterPosition();
            if (onItemClickListener != null && index != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(index);
            }
        });
    }
}
