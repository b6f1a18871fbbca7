package app.profile;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import kotlinx.coroutines.Job;

/**
 * Runnable whose target type depends on kind: a Job for kind 0, a Context for any other
 * kind.
 */
public final class ProfileInstallTask implements Runnable {
    public final int kind;
    public final Object target;


    public ProfileInstallTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void run() {
        // kind 0 cancels a pending handle, any other kind writes the ART profile
        switch (kind) {
            case 0:
                ((Job) this.target).cancel(null);
                return;
            default:
                Context context = (Context) this.target;
                // Runs inline, discards the diagnostics and does not force the write.
                ProfileInstaller.writeProfile(context);
                return;
        }
    }
}
