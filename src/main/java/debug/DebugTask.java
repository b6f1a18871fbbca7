package debug;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;

import app.notification.NotificationPrefs;
import pushwork.TemperaturePushWork;

/**
 * Test mode of the temperature push window (kind 1, 5 s after a long press on its title): queues
 * the temperature push at once, without comparing against the previous temperature.
 */
public final class DebugTask implements Runnable {
    public final int kind;
    public final Object target;

    public DebugTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (kind != 1) {
            return;
        }
        Context context = ((ActivitySettingWindowBase<?>) target).getApplicationContext();
        // Nothing is queued without an application context or when notifications are disabled.
        if (context != null && NotificationPrefs.isEnabled()) {
            OneTimeWorkRequest request = TemperaturePushWork.buildRequest(true);
            WorkManager.getInstance(context).enqueueUniqueWork("tag_temperature", ExistingWorkPolicy.REPLACE, request);
        }
    }
}
