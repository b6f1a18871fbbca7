/*
 * Enqueues a one-time temperature push job with WorkManager when notifications are enabled. It
 * uses the application context so the work does not depend on the settings activity.
 */
package app.weather.callbacks2;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.fenvaro.weather.ui.activity.ActivitySettingWindow;

import app.notification.NotificationPrefs;
import pushwork.TemperaturePushWork;

import java.util.Collections;

public final class TemperaturePushTask implements Runnable {
    public final ActivitySettingWindow activity;

    public TemperaturePushTask(final ActivitySettingWindow activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Context applicationContext = this.activity.getApplicationContext();
        if (applicationContext != null && NotificationPrefs.isEnabled()) {
            OneTimeWorkRequest request = TemperaturePushWork.buildRequest(true);
            WorkManagerImpl workManager = WorkManagerImpl.getInstance(applicationContext);
            // The unique name tag_temperature with REPLACE cancels any pending job under that
            // name, so repeated triggers leave one job queued.
            workManager.enqueueUniqueWork("tag_temperature", ExistingWorkPolicy.REPLACE, Collections.singletonList(request));
        }
    }
}
