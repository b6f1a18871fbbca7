/*
 * Shows the signs from ConstellationData as a plain list dialog. It reports the picked sign's id,
 * and then every close, to the callback set in onItemClickListener.
 */
package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fenvaro.weather.base.ui.activity.ActivityConstellationBase;

import java.util.List;

import constellation.ConstellationData;
import constellation.ConstellationInfo;

/**
 * Lists the twelve signs; the chosen one goes to onItemClickListener.
 */
public class ConstellationPickerDialog extends DialogFragment {
    public ActivityConstellationBase.ConstellationCallback onItemClickListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Initialises the sign data each time the dialog is built, before the list is read.
        ConstellationData.init();
        final List<ConstellationInfo> signs = ConstellationData.getConstellations();
        String[] names = new String[signs.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = signs.get(i).getName();
        }
        return new AlertDialog.Builder(requireContext())
                .setItems(names, (dialog, which) -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onConstellationSelected(signs.get(which).getId());
                    }
                })
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs on every close, including the one after a pick, so the callback sees the selection
        // first and then onPickerClosed. With no listener set, both are skipped.
        super.onDismiss(dialog);
        if (onItemClickListener != null) {
            onItemClickListener.onPickerClosed();
        }
    }
}
