/*
 * Builds the UV scale text once per dialog and shows it in a titled alert with an OK button.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fenvaro.weather.R;

import util.ScreenUnits;

/** Explains the UV index scale: each band of index values with its level name. */
public final class UvInfoFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int[][] bands = {{0, 2}, {3, 5}, {6, 7}, {8, 10}, {11, 11}};
        StringBuilder text = new StringBuilder();
        for (int[] band : bands) {
            if (text.length() > 0) text.append('\n');
            // Each band is labelled by its lowest value: {0, 2} becomes "0-2" with the label for
            // 0, and {11, 11}, with equal ends, becomes "11+". Lines are separated by newlines,
            // with none before the first.
            text.append(band[0] == band[1] ? band[0] + "+" : band[0] + "-" + band[1])
                    .append("  ").append(getString(ScreenUnits.getUvLabelId(band[0])));
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.uv_index)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
