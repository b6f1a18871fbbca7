package ads;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fenvaro.weather.R;

/**
 * Shown when location permission was denied: "Settings" opens the app's system settings page and
 * sets openedSettings, so the activity tries locating again when the user comes back; "Cancel"
 * closes, and finishes the activity when the "finish" argument is set.
 */
public class LocationDialog extends DialogFragment {
    public boolean openedSettings;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final boolean finish = getArguments() != null && getArguments().getBoolean("finish", false);
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.location_status_denied)
                .setMessage(R.string.location_permission_settings)
                .setPositiveButton(R.string.settings, (d, w) -> {
                    openedSettings = true;
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", requireActivity().getPackageName(), null));
                    startActivity(intent);
                })
                .setNegativeButton(R.string.cancel, (d, w) -> {
                    if (finish) {
                        requireActivity().finish();
                    }
                })
                .create();
    }
}
