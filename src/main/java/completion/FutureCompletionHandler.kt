/*
 * Bridges a coroutine Deferred to a CallbackToFutureAdapter Completer, used as its completion
 * callback to pass on the result, cancellation or failure.
 */
package completion

import kotlinx.coroutines.Deferred
import java.util.concurrent.CancellationException
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer

class FutureCompletionHandler(
    val continuation: Completer<Any?>,
    val future: Deferred<*>
) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        with(continuation) {
            if (e == null) {
                // getCompleted is valid here because a null cause means the Deferred finished
                // normally.
                val res = future.getCompleted()
                set(res)
            } else if (e is CancellationException) {
                setCancelled()
            } else {
                setException(e)
            }
        }
    }
}
