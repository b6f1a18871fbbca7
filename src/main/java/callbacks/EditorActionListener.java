package callbacks;

import com.fenvaro.weather.R;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvaro.weather.base.ui.activity.ActivityCitiesSearchBase;

import util.ListUtils;

/**
 * The IME search action of the search field: a blank query shows a hint, any other query hides
 * the keyboard and starts the city search.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final ActivityCitiesSearchBase<?> activity;

    public EditorActionListener(ActivityCitiesSearchBase<?> activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String query = v.getText().toString().trim();
            if (TextUtils.isEmpty(query)) {
                Toast.makeText(activity, activity.getString(R.string.empty_search_query), Toast.LENGTH_SHORT).show();
                return false;
            }
            ListUtils.hideKeyboard(activity);
            activity.searchCities(query);
        }
        return false;
    }
}
