package completion

import kotlinx.coroutines.Deferred
import java.util.concurrent.CancellationException
import futures.Completer

class FutureCompletionHandler(
    val continuation: Completer<Any?>,
    val future: Deferred<*>
) : Function1<Throwable?, Unit> {
    /**
     * A null cause means normal completion, so the result is read; CancellationException cancels
     * the target and any other throwable becomes its exception.
     */
    override fun invoke(e: Throwable?) {
        with(continuation) {
            if (e == null) {
                val res = future.getCompleted()
                attemptedSetting = true
                val target = resolvableFuture
                // Fields are cleared only when this call completed the target; an absent or
                // already finished target leaves them.
                if (target != null && target.delegate.set(res)) {
                    tag = null
                    resolvableFuture = null
                    cancellationFuture = null
                }
            } else if (e is CancellationException) {
                attemptedSetting = true
                val target = resolvableFuture
                if (target != null && target.delegate.cancel(true)) {
                    tag = null
                    resolvableFuture = null
                    cancellationFuture = null
                }
            } else {
                attemptedSetting = true
                val target = resolvableFuture
                if (target != null && target.delegate.setException(e)) {
                    tag = null
                    resolvableFuture = null
                    cancellationFuture = null
                }
            }
        }
    }
}
