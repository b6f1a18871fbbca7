/*
 * Handles a click for one of two hosts, chosen by mode. Mode 0 leaves the always-ready screen
 * through its back handling, and any other mode applies and closes an ActionSheet. The host is
 * stored as Object, so the mode must match its real type or the cast fails on click.
 */
package app.weather.callbacks;

import android.view.View;

import com.fenvaro.weather.base.ui.activity.ActivityAlwaysReadyBase;

import sheets.ActionSheet;

public final class AlwaysReadyClickListener implements View.OnClickListener {

    public final int mode;
    public final Object host;

    public AlwaysReadyClickListener(int mode, Object host) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        Object base = this.host;
        switch (this.mode) {
            case 0: {
                int i = com.fenvaro.weather.base.ui.activity.ActivityAlwaysReadyBase.ALWAYS_READY;
                ActivityAlwaysReadyBase stopBase = (ActivityAlwaysReadyBase) base;
                stopBase.onBackPressed();
                break;
            }
            default: {
                ActionSheet sheet = (ActionSheet) base;
                // The actionTaken flag makes the sheet act once: a second tap that arrives before
                // the sheet closes returns without applying the choice again.
                if (!sheet.actionTaken) {
                    sheet.actionTaken = true;
                    sheet.applyChoice();
                    sheet.closeSheet();
                    break;
                } else {
                    return;
                }
            }
        }
    }
}
