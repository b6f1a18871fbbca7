/*
 * Runs one VIP status check as background work and releases the checker even if the check throws.
 * Success is returned only when no exception escapes.
 */
package fenvaro.iab.lib.vip

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import vipstatus.VipStatusChecker

class QuavitiaVipWorker(private val context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        with(VipStatusChecker(context)) {
            try {
                checkVipStatus()
            } finally {
                release()
            }
        }
        return Result.success()
    }
}
