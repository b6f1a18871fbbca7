package com.fenvaro.weather.view.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: the items are stacked rows, offset rows of padding above and below keep
 * the chosen row in the middle, and a fling or drag snaps to the nearest row. The listener hears
 * every new selection with the view id, the index and the item.
 */
public class WheelView extends ScrollView {

    public interface OnSelectListener {
        void onSelected(int id, int index, String item);
    }

    /** The same listener under the name the shared settings window uses. */
    public interface OnWheelViewListener extends OnSelectListener {
    }

    public final LinearLayout container;
    public final List<String> items = new ArrayList<>();
    public int offset = 1;
    public int itemHeight;
    public int selectedIndex;
    public OnSelectListener listener;
    private final Runnable snapTask = this::snap;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        container.removeAllViews();
        for (int i = 0; i < offset; i++) {
            container.addView(row(""));
        }
        for (String item : items) {
            container.addView(row(item));
        }
        for (int i = 0; i < offset; i++) {
            container.addView(row(""));
        }
        setMinimumHeight(itemHeight * (offset * 2 + 1));
        highlight();
    }

    private TextView row(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Keeps the selection in place once the rows have their size.
        scrollTo(0, selectedIndex * itemHeight);
    }

    /** Selects the item at index without telling the listener. */
    public void setSelection(int index) {
        selectedIndex = Math.max(0, Math.min(index, items.size() - 1));
        scrollTo(0, selectedIndex * itemHeight);
        highlight();
    }

    public String getSelectedItem() {
        return items.isEmpty() ? "" : items.get(selectedIndex);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnWheelViewListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            removeCallbacks(snapTask);
            postDelayed(snapTask, 150);
        }
        return handled;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        removeCallbacks(snapTask);
        postDelayed(snapTask, 150);
    }

    /** Moves to the nearest row and reports it when it changed. */
    private void snap() {
        if (items.isEmpty() || itemHeight == 0) {
            return;
        }
        int index = Math.max(0, Math.min(Math.round(getScrollY() / (float) itemHeight), items.size() - 1));
        if (getScrollY() != index * itemHeight) {
            smoothScrollTo(0, index * itemHeight);
        }
        if (index != selectedIndex) {
            selectedIndex = index;
            highlight();
            if (listener != null) {
                listener.onSelected(getId(), index, items.get(index));
            }
        }
    }

    private void highlight() {
        for (int i = 0; i < container.getChildCount(); i++) {
            ((TextView) container.getChildAt(i)).setTextColor(i - offset == selectedIndex ? Color.BLACK : Color.GRAY);
        }
    }
}
