package dialog;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.weather.base.R;
import com.fenvaro.weather.base.databinding.ActivityCitiesSearchBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityCitiesSearchBase;

/**
 * kind picks the branch. Kind 1: the search screen's Japanese-cities button opens the city picker
 * in place of the search field and list (onBackPressed of the screen undoes it).
 */
public final class JpCitiesClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public JpCitiesClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 1: {
                ActivityCitiesSearchBase<?> a = (ActivityCitiesSearchBase<?>) owner;
                ActivityCitiesSearchBaseBinding binding = a.viewBinding;
                // The button stops reacting and loses its map icon while the picker is shown.
                binding.jpCitiesButton.setClickable(false);
                binding.jpCitiesButton.setCompoundDrawables(null, null, null, null);
                a.jpCitySelectShown = true;
                // The button moves up into the title row, beside the back button.
                ConstraintLayout.LayoutParams layoutParams =
                        (ConstraintLayout.LayoutParams) binding.jpCitiesButton.getLayoutParams();
                layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                layoutParams.topToTop = R.id.btn_back;
                layoutParams.bottomToBottom = R.id.btn_back;
                binding.jpCitiesButton.setLayoutParams(layoutParams);
                binding.searchView.setVisibility(View.GONE);
                binding.searchRecycler.setVisibility(View.GONE);
                binding.jpCitySelectView.setVisibility(View.VISIBLE);
                break;
            }
            default:
                break;
        }
    }
}
