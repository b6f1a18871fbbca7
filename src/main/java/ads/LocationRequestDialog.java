package ads;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

import com.fenvaro.weather.R;

/**
 * Explains why the app asks for location before the system prompt comes again. "Allow" asks for
 * fine and coarse location with the argument requestCode (the answer reaches the activity's
 * onRequestPermissionsResult); "Cancel" closes, and finishes the activity when "finish" is set.
 */
public class LocationRequestDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        final int requestCode = args.getInt("requestCode", 1);
        final boolean finish = args.getBoolean("finish", false);
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.location_failed_permission)
                .setMessage(R.string.location_permission_rationale)
                .setPositiveButton(R.string.co_allow_notification_background, (d, w) ->
                        ActivityCompat.requestPermissions(requireActivity(), new String[]{
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION}, requestCode))
                .setNegativeButton(R.string.cancel, (d, w) -> {
                    if (finish) {
                        requireActivity().finish();
                    }
                })
                .create();
    }
}
