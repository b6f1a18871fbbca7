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

import app.ui.runnable.WheelSnapRunnable;

/**
 * A vertical picker wheel. The item list is padded with offset empty rows at both ends, so the
 * chosen row sits in the middle of the offset * 2 + 1 visible rows; selectedIndex counts in the
 * padded list. When a drag or fling stops (scrollerTask: app.ui.runnable.WheelSnapRunnable kind 1,
 * checking every checkDelay ms), the wheel snaps to the nearest row and tells the listener the view
 * id, the item's index and the item.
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
    public int displayOffset = 1;
    public int itemHeight;
    public int selectedIndex = 1;
    public int initialY;
    public int checkDelay = 50;
    public final Runnable scrollerTask = new WheelSnapRunnable(1, this);
    public OnSelectListener listener;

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
        this.displayOffset = offset;
    }

    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        for (int i = 0; i < offset; i++) {
            items.add(0, "");
            items.add("");
        }
        container.removeAllViews();
        for (String item : items) {
            TextView row = new TextView(getContext());
            row.setText(item);
            row.setGravity(Gravity.CENTER);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            container.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        }
        refreshItems();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    /** Selects the item at position (in the given list) and scrolls it to the middle. */
    public void setSelection(int position) {
        selectedIndex = position + offset;
        refreshItems();
        post(new weather.widget.WheelSnapRunnable(this, position));
    }

    public String getSelectedItem() {
        return items.get(selectedIndex);
    }

    public int getSelectedIndex() {
        return selectedIndex - offset;
    }

    public void setOnWheelViewListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            initialY = getScrollY();
            postDelayed(scrollerTask, checkDelay);
        }
        return super.onTouchEvent(event);
    }

    /** Called once the wheel came to rest on selectedIndex. */
    public void notifySelected() {
        refreshItems();
        if (listener != null) {
            listener.onSelected(getId(), selectedIndex - offset, items.get(selectedIndex));
        }
    }

    private void refreshItems() {
        for (int i = 0; i < container.getChildCount(); i++) {
            ((TextView) container.getChildAt(i)).setTextColor(i == selectedIndex ? Color.BLACK : Color.LTGRAY);
        }
    }
}
