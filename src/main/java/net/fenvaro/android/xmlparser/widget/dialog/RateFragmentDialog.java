/*
 * A DialogFragment with a five-star bar under the title, starting at five whole stars. Submitting
 * four or more stars goes to RateDialogHelper.openStorePage; fewer stars set AppRater.KEY_APP_RATE
 * and open FeedbackActivity. "Never" sets KEY_RATE_NEVER, and "later" only closes the dialog.
 * showDialog attaches it under TAG with the email and package stored as arguments.
 */
package net.fenvaro.android.xmlparser.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.fenvaro.weather.R;

import net.fenvaro.android.xmlparser.feedback.FeedbackActivity;

import rating.AppRater;

/**
 * Star rating dialog: four or five stars open the store page, fewer open the feedback form.
 */
public class RateFragmentDialog extends DialogFragment {
    public static final String TAG = "RateFragmentDialog";
    public static final String ARG_EMAIL = "email";
    public static final String ARG_PACKAGE = "package";

    public static void showDialog(FragmentManager manager, String email, String packageName) {
        // Showing a DialogFragment after the state is saved throws IllegalStateException, and a
        // fragment already under TAG would give a second copy, so both cases return without
        // showing.
        if (manager.isStateSaved() || manager.findFragmentByTag(TAG) != null) {
            return;
        }
        RateFragmentDialog dialog = new RateFragmentDialog();
        Bundle args = new Bundle();
        args.putString(ARG_EMAIL, email);
        args.putString(ARG_PACKAGE, packageName);
        dialog.setArguments(args);
        dialog.show(manager, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RatingBar ratingBar = new RatingBar(requireContext());
        ratingBar.setNumStars(5);
        // A step of 1 keeps ratings whole, so the >= 4 test cleanly splits 4–5 from 1–3.
        ratingBar.setStepSize(1f);
        ratingBar.setRating(5f);
        // The dialog stretches its view to its width; the bar keeps its own, one star a star.
        FrameLayout layout = new FrameLayout(requireContext());
        layout.addView(ratingBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        // Read from the arguments, which survive the fragment being recreated.
        String packageName = requireArguments().getString(ARG_PACKAGE);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.rate_title)
                .setView(layout)
                .setPositiveButton(R.string.rate_submit, (dialog, which) -> {
                    if (ratingBar.getRating() >= 4f) {
                        RateDialogHelper.openStorePage(requireActivity(), packageName);
                    } else {
                        // Low ratings set the same rated flag that openStorePage sets, so both
                        // submit paths count the app as rated.
                        AppRater.prefs(requireContext()).edit().putBoolean(AppRater.KEY_APP_RATE, true).apply();
                        FeedbackActivity.intentToFeedback(requireActivity(), -1);
                    }
                })
                .setNegativeButton(R.string.rate_later, null)
                .setNeutralButton(R.string.rate_never, (dialog, which) ->
                        AppRater.prefs(requireContext()).edit().putBoolean(AppRater.KEY_RATE_NEVER, true).apply())
                .create();
    }
}
