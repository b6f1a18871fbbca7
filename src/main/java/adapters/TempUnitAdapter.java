/*
 * Lists temperature unit names, one row per unit, and checks the row whose position equals the
 * saved temperature unit. Tapping a row stores its position under the temperature key that
 * UnitPreferences reads, then runs a refresh listener made for that holder. Row order must match
 * the unit numbers, because the position itself is what gets saved.
 */
package adapters;

import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ads.PreferenceStore;
import ads.UnitPreferences;
import app.ui.listeners.MapZoomOutClickListener;

/**
 * Temperature unit choices (row position = unit number, 0 °C, 1 °F). The row of the saved unit is
 * checked; tapping a row saves its unit and rebinds every row with the "ChangedTempUnit" payload.
 */
public class TempUnitAdapter extends RecyclerView.Adapter<TempUnitAdapter.TempUnitViewHolder> {
    public final List<String> items;

    public TempUnitAdapter(List<String> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public TempUnitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are built in code rather than inflated, each with a system checkbox drawable as its
        // check mark.
        CheckedTextView row = new CheckedTextView(parent.getContext());
        row.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
        return new TempUnitViewHolder(this, row);
    }

    @Override
    public void onBindViewHolder(@NonNull TempUnitViewHolder holder, int position) {
        holder.row.setText(items.get(position));
        // The saved unit is read on every bind, so after a save the rebind moves the check to the
        // tapped row.
        holder.row.setChecked(UnitPreferences.getTempUnit() == position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class TempUnitViewHolder extends RecyclerView.ViewHolder {
        public final TempUnitAdapter adapter;
        public final CheckedTextView row;

        public TempUnitViewHolder(TempUnitAdapter adapter, CheckedTextView row) {
            super(row);
            this.adapter = adapter;
            this.row = row;
            // Made once per holder with that holder, and run only after the new unit is written.
            MapZoomOutClickListener refresh = new MapZoomOutClickListener(4, this);
            row.setOnClickListener(v -> {
                // While the list is being updated the holder can have no position; such a tap
                // saves nothing.
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // Same key as UnitPreferences.KEY_TEMPERATURE_UNIT, so position 1 is read back
                    // as °F.
                    PreferenceStore.putInt(UnitPreferences.prefs, "setting_temperature_unit", position);
                    refresh.onClick(v);
                }
            });
        }
    }
}
