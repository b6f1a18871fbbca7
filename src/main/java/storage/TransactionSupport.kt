package storage

import api.ApiException
import com.google.android.gms.common.api.Status
import coroutines.Dispatcher
import coroutines.ExecutorDispatchers
import database.Database
import tasks.Continuation
import tasks.Task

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
                    null,
                    null
                )
            )
        }
    }
}

// Returns the dispatcher cached under "TransactionDispatcher", creating it from the internal transaction executor on first use.
fun Database.getTransactionDispatcher(): Dispatcher {
    // Cached in backingFields, so later calls reuse the same dispatcher.
    return (backingFields["TransactionDispatcher"] ?: run {
        val dispatcher = ExecutorDispatchers.fromExecutor(internalTransactionExecutor)
        backingFields["TransactionDispatcher"] = dispatcher
        return@run dispatcher
    }) as Dispatcher
}
