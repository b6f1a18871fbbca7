/*
 * Shows a list of NamedCount readings in a RecyclerView, one row per entry in items, each row with
 * a coloured level icon, the entry's name and its count. The caller fills items and sets darkMode.
 * onBindViewHolder picks the icon from the count and the entry's limit, and for a non-negative
 * count it attaches an ItemClickListener that carries the holder and the entry. AqiViewHolder
 * looks up the three row views once, so later binds of a recycled row reuse them.
 */
package forecast.ui;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.graphics.shape.NamedCount;

import com.fenvaro.air.R;

import java.util.ArrayList;

/**
 * getItemCount reads items directly, so a change to the list shows up only after the RecyclerView
 * is notified of it.
 */
public final class AqiAdapter extends RecyclerView.Adapter
{
    /**
     * Raw list of NamedCount entries; onBindViewHolder casts each element, so an element of any
     * other type throws ClassCastException, which the catch block prints.
     */
    public final ArrayList items;
    /**
     * When true, binding draws both row texts in dark grey; when false, binding leaves the text
     * colours as they are.
     */
    public boolean darkMode;

    public AqiAdapter()
    {
        super();
        this.items = new ArrayList();
    }

    @Override
    public final int getItemCount()
    {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position)
    {
        // Any int modulo 1 is 0, so every position reports view type 0 and onCreateViewHolder
        // inflates layout_item_aqi.
        return position % 1;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Both layouts are wrapped in the same AqiViewHolder, so each needs the
        // item_aqi_level_icon, item_aqi_level_text and item_aqi_value_text ids for binding to find
        // its views.
        if (viewType == 0)
        {
            return new AqiViewHolder(ViewInflater.inflate(parent, R.layout.layout_item_aqi, parent, false));
        }
        else
        {
            return new AqiViewHolder(ViewInflater.inflate(parent, R.layout.layout_item_aqi_full, parent, false));
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {

        // The cast runs before the try, so a holder of another type fails here with a
        // ClassCastException that the catch block does not handle.
        TextView levelText = ((AqiViewHolder)holder).levelText;

        try
        {
            // A position at or past the end of items binds nothing, and the recycled row keeps
            // whatever it showed before.
            if (this.items != null && position < this.items.size())
            {
                NamedCount item = (NamedCount) this.items.get(position);
                // A null entry also leaves the row unchanged.
                if (item == null)
                {
                    return;
                }

                int count = item.count;
                View levelIcon = ((AqiViewHolder)holder).levelIcon;

                // limit selects a threshold table. Each pollutant table (limits 0 to 5) maps count to
                // six bands with inclusive upper bounds, in order green, yellow, orange, red,
                // purple, maroon. For example, a count of 101 is orange with limit 0 but yellow
                // with limit 1, and 160 is green with limit 4.
                int limit = item.limit;
                int icon;
                // A negative count marks a missing reading: it gets the gray icon whatever the
                // limit is, and further down it shows "--" with the row disabled.
                if (count < 0) {
                    icon = R.drawable.l_gray;
                } else if (limit == 0) {
                    if (count <= 50) {
                        icon = R.drawable.l_green;
                    } else if (count <= 100) {
                        icon = R.drawable.l_yellow;
                    } else if (count <= 150) {
                        icon = R.drawable.l_orange;
                    } else if (count <= 200) {
                        icon = R.drawable.l_red;
                    } else if (count <= 250) {
                        icon = R.drawable.l_purple;
                    } else {
                        icon = R.drawable.l_maroon;
                    }
                } else if (limit == 1) {
                    if (count <= 50) {
                        icon = R.drawable.l_green;
                    } else if (count <= 150) {
                        icon = R.drawable.l_yellow;
                    } else if (count <= 250) {
                        icon = R.drawable.l_orange;
                    } else if (count <= 350) {
                        icon = R.drawable.l_red;
                    } else if (count <= 450) {
                        icon = R.drawable.l_purple;
                    } else {
                        icon = R.drawable.l_maroon;
                    }
                } else if (limit == 2) {
                    if (count <= 150) {
                        icon = R.drawable.l_green;
                    } else if (count <= 500) {
                        icon = R.drawable.l_yellow;
                    } else if (count <= 650) {
                        icon = R.drawable.l_orange;
                    } else if (count <= 800) {
                        icon = R.drawable.l_red;
                    } else if (count <= 1600) {
                        icon = R.drawable.l_purple;
                    } else {
                        icon = R.drawable.l_maroon;
                    }
                } else if (limit == 3) {
                    if (count <= 100) {
                        icon = R.drawable.l_green;
                    } else if (count <= 200) {
                        icon = R.drawable.l_yellow;
                    } else if (count <= 700) {
                        icon = R.drawable.l_orange;
                    } else if (count <= 1200) {
                        icon = R.drawable.l_red;
                    } else if (count <= 2340) {
                        icon = R.drawable.l_purple;
                    } else {
                        icon = R.drawable.l_maroon;
                    }
                } else if (limit == 4) {
                    if (count <= 160) {
                        icon = R.drawable.l_green;
                    } else if (count <= 200) {
                        icon = R.drawable.l_yellow;
                    } else if (count <= 300) {
                        icon = R.drawable.l_orange;
                    } else if (count <= 400) {
                        icon = R.drawable.l_red;
                    } else if (count <= 800) {
                        icon = R.drawable.l_purple;
                    } else {
                        icon = R.drawable.l_maroon;
                    }
                } else if (limit == 5) {
                    if (count <= 5) {
                        icon = R.drawable.l_green;
                    } else if (count <= 10) {
                        icon = R.drawable.l_yellow;
                    } else if (count <= 35) {
                        icon = R.drawable.l_orange;
                    } else if (count <= 60) {
                        icon = R.drawable.l_red;
                    } else if (count <= 90) {
                        icon = R.drawable.l_purple;
                    } else {
                        icon = R.drawable.l_maroon;
                    }
                } else if (limit == 6) {
                    // Limit 6 is the UV index, in its level bands: low green, moderate yellow, high
                    // orange, very high red and extreme purple.
                    if (count <= 2) {
                        icon = R.drawable.l_green;
                    } else if (count <= 5) {
                        icon = R.drawable.l_yellow;
                    } else if (count <= 7) {
                        icon = R.drawable.l_orange;
                    } else if (count <= 10) {
                        icon = R.drawable.l_red;
                    } else {
                        icon = R.drawable.l_purple;
                    }
                } else {
                    // Any limit outside 0 to 6 falls back to green for every non-negative count.
                    icon = R.drawable.l_green;
                }

                levelIcon.setBackgroundResource(icon);
                levelText.setText(item.name);
                TextView valueText = ((AqiViewHolder)holder).valueText;

                // Only a real reading, zero or above, shows its number and gets a click listener;
                // the listener checks the count again before acting.
                if (count >= 0)
                {
                    valueText.setText(String.valueOf(count));
                    holder.itemView.setEnabled(true);
                    holder.itemView.setClickable(true);
                    holder.itemView.setOnClickListener(new ItemClickListener((AqiAdapter.AqiViewHolder)holder, item));
                }
                else
                {
                    // A missing reading shows a placeholder, and the row can be neither enabled
                    // nor clicked.
                    valueText.setText("--");
                    holder.itemView.setEnabled(false);
                    holder.itemView.setClickable(false);
                }

                // Both text views get the same dark grey, and the level icon is left as chosen
                // above.
                if (this.darkMode)
                {
                    int color = Color.parseColor("#ff2d2d2d");
                    levelText.setTextColor(color);
                    valueText.setTextColor(color);
                }
            }
        }
        catch (Exception e)
        {
            // Any failure while binding is only printed, so the row keeps everything that was set
            // before the exception.
            e.printStackTrace();
        }

    }

    /**
     * An inner class, so each holder keeps a reference to its adapter; it finds the three row
     * views by id once, when the holder is created.
     */
    public final class AqiViewHolder extends RecyclerView.ViewHolder
    {
        public final View levelIcon;
        public final TextView levelText;
        public final TextView valueText;

        public AqiViewHolder(View itemView) {
            super(itemView);
            levelIcon = itemView.findViewById(R.id.item_aqi_level_icon);
            levelText = itemView.findViewById(R.id.item_aqi_level_text);
            valueText = itemView.findViewById(R.id.item_aqi_value_text);
            int width = itemView
                    .getContext()
                    .getResources()
                    .getDisplayMetrics()
                    .widthPixels;

        }
    }

}
