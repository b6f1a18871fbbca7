/*
 * Opens a second dialog with the full text of the alert tapped in the located city's alert list.
 * The tapped index picks an entry from the list given at construction, and the tapped dialog's
 * context builds the new dialog.
 */
package alerts;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import java.util.ArrayList;

import DataModels.AlertItem;
import DataModels.LocationInfo;

import resutil.ResourceStrings;

/**
 * A row of the located city's alert list: shows that alert in full (title, text, area, source).
 */
public final class AlertItemClickListener implements DialogInterface.OnClickListener {
    public final LocationInfo locationInfo;
    public final ArrayList<AlertItem> alerts;
    public final ResourceStrings resourceStrings;

    public AlertItemClickListener(LocationInfo locationInfo, ArrayList<AlertItem> alerts, ResourceStrings resourceStrings) {
        this.locationInfo = locationInfo;
        this.alerts = alerts;
        this.resourceStrings = resourceStrings;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Ignores indexes outside the list, such as the negative ids of dialog buttons, and any
        // dialog that is not an AlertDialog, whose context is needed below.
        if (which < 0 || which >= alerts.size() || !(dialog instanceof AlertDialog)) {
            return;
        }
        AlertItem alert = alerts.get(which);
        Context context = ((AlertDialog) dialog).getContext();
        StringBuilder text = new StringBuilder();
        String body = alert.originalText != null ? alert.originalText
                : alert.summary != null ? alert.summary : alert.description;
        // Only non-empty parts are kept, with a blank line between them; for example, a body and
        // source with an empty area give "body\n\nsource".
        for (String part : new String[]{body, alert.area, alert.source}) {
            if (!TextUtils.isEmpty(part)) {
                if (text.length() > 0) text.append("\n\n");
                text.append(part);
            }
        }
        // When both titles are null, the location's name is shown instead.
        String title = alert.title != null ? alert.title : alert.fallbackName;
        new AlertDialog.Builder(context)
                .setTitle(title != null ? title : locationInfo.name)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
