/*
 * Turns the keyboard's search action into a city lookup: the query is trimmed and checked, the
 * keyboard is hidden, then fetchCityByName runs on the activity.
 */
package app.weather.callbacks2;

import com.fenvaro.weather.R;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvaro.weather.ui.activity.ActivitySearchLocation;

import util.ListUtils;

/**
 * Editor action listener for the search field in ActivitySearchLocation.
 * Handles IME action IME_ACTION_SEARCH (3) by fetching cities by name.
 */
public final class SearchEditorActionListener extends Object implements TextView.OnEditorActionListener {
    public final ActivitySearchLocation activity;

    public SearchEditorActionListener(final ActivitySearchLocation activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Trimming makes a whitespace-only entry count as empty, so it only produces the
            // empty-query toast.
            String query = v.getText().toString().trim();
            if (TextUtils.isEmpty(query)) {
                Toast.makeText(activity, activity.getString(R.string.empty_search_query), Toast.LENGTH_SHORT).show();
                return false;
            }
            ListUtils.hideKeyboard(this.activity);
            activity.fetchCityByName(query);
            // Every path returns false, so the editor action is never reported as handled and the
            // IME keeps its default behaviour.
            return false;
        }
        return false;
    }
}
