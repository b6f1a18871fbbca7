/*
 * Hides the search field's keyboard when the user starts dragging the picker's list; settling and
 * programmatic scrolls leave it.
 */
package citylist;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.ui.jp_cities.JpCityListSelectView;

import util.ListUtils;

/**
 * Scrolling the picker's list by hand hides the soft keyboard of the search field.
 */
public final class ListScrollListener extends RecyclerView.OnScrollListener {
    public final JpCityListSelectView view;

    public ListScrollListener(JpCityListSelectView view) {
        this.view = view;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Context context = view.getContext();
        // Skipped when the view's context is not an Activity, since hideKeyboard takes one.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING && context instanceof Activity) {
            ListUtils.hideKeyboard((Activity) context);
        }
    }
}
