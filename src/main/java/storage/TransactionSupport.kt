package storage

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import androidx.room.RoomDatabase
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

// Fails the chained task when the listener has already been unregistered.
class TransactionSupport : Continuation<Boolean, Void> {
    /**
     * A true result passes the chain on with null. False fails it with status code 13.
     */
    override fun then(request: Task<Boolean>): Void? {
        return if (request.getResult()) {
            null
        } else {
            throw ApiException(
                Status(
                    13,
                    "listener already unregistered",
                    null
                )
            )
        }
    }
}

// Returns the dispatcher cached under "TransactionDispatcher", creating it from the transaction executor on first use.
fun RoomDatabase.getTransactionDispatcher(): CoroutineDispatcher {
    // Cached in backingFieldMap, so later calls reuse the same dispatcher.
    return (backingFieldMap["TransactionDispatcher"] ?: run {
        val dispatcher = transactionExecutor.asCoroutineDispatcher()
        backingFieldMap["TransactionDispatcher"] = dispatcher
        return@run dispatcher
    }) as CoroutineDispatcher
}
