package weatherkit.core.base.app.drag;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback;

/**
 * Drag to reorder the city list. The row at the selected position (the located city, kept first;
 * -1 for none) neither moves nor lets another row take its place.
 */
public class ManageDragCallback extends DragAndSwipeCallback {

    private int selectedPosition = -1;

    public ManageDragCallback(BaseQuickAdapter<?, ?> adapter) {
        super(adapter.getDraggableModule());
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (selectedPosition != -1 && viewHolder.getAdapterPosition() == selectedPosition) {
            return makeMovementFlags(0, 0);
        }
        return super.getMovementFlags(recyclerView, viewHolder);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        if (selectedPosition != -1 && target.getAdapterPosition() == selectedPosition) {
            return false;
        }
        return super.onMove(recyclerView, source, target);
    }
}
