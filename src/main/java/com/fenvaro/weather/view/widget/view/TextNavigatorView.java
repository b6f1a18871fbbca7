/*
 * Shows one title at a time, chosen by index from a list of titles, and moves to a new title each
 * time a ViewPager2 selects a page. The pager callback and setTitleArray both go through select,
 * so the text always comes from the current list and the current index.
 */
package com.fenvaro.weather.view.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * Title strip above a ViewPager2: shows the title of the selected page and follows the pager.
 */
public class TextNavigatorView extends AppCompatTextView {

    public final List<String> titles = new ArrayList<>();
    public int selected;

    public TextNavigatorView(Context context) {
        this(context, null);
    }

    public TextNavigatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setupWithViewPager(ViewPager2 viewPager) {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Only the index is stored here; the text changes at the next select or setTitleArray
        // call.
        selected = viewPager.getCurrentItem();
    }

    public void setTitleArray(List<String> titleArray) {
        titles.clear();
        if (titleArray != null) {
            titles.addAll(titleArray);
        }
        // Reapplies the stored index against the new list, so titles can be set before or after
        // the pager is attached.
        select(selected);
    }

    public void select(int position) {
        selected = position;
        // An index with no title, such as one past the end of a short list, shows empty text
        // rather than throwing.
        setText(position >= 0 && position < titles.size() ? titles.get(position) : "");
    }
}
