package com.fenvaro.app.base.widget.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

public class OffsetLinearLayoutManager extends LinearLayoutManager {
    /**
     * Keys are child indexes in the current layout, not adapter positions.
     */
    public Map<Integer, Integer> childHeights;
    public int totalChildHeight; // sum of the heights of the laid-out children

    /**
     * Records each child's height and their sum after every layout pass.
     */
    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        int childCount = getChildCount();
        // The total is reset on every pass, but map entries from an earlier pass with more
        // children are kept.
        totalChildHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // childHeights must already be assigned when layout completes.
            childHeights.put(i, child.getHeight());
            totalChildHeight += child.getHeight();
        }
    }

    protected OffsetLinearLayoutManager() {
        super(null);
    }
}
