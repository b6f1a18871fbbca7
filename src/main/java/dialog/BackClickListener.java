package dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.fenvaro.weather.base.ui.activity.ActivityCitiesSearchBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherHealthBase;

/**
 * kind picks the branch and owner must have that branch's type.
 * Kind 2: a tap on the search field of ActivityCitiesSearchBase clears its focus and, 300 ms
 * later, focuses it again and shows the keyboard. Kind 3: the back button of
 * ActivityWeatherHealthBase. Kind 0: the back icon of a BaseCommonTitleBar (owner).
 */
public final class BackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public BackClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 2: {
                ActivityCitiesSearchBase<?> a = (ActivityCitiesSearchBase<?>) owner;
                final EditText field = a.viewBinding.viewSearchTv;
                field.clearFocus();
                field.postDelayed(() -> {
                    field.requestFocus();
                    ((InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .showSoftInput(field, InputMethodManager.SHOW_FORCED);
                }, 300L);
                break;
            }
            case 3: {
                ((ActivityWeatherHealthBase<?>) owner).onBackPressed();
                break;
            }
            case 0: {
                // The back icon of BaseCommonTitleBar: back in the activity that holds the bar.
                Context context = ((View) owner).getContext();
                if (context instanceof android.app.Activity) {
                    ((android.app.Activity) context).onBackPressed();
                }
                break;
            }
            default:
                break;
        }
    }
}
