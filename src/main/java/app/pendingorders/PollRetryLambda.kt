/*
 * Runs one of two suspend jobs picked by the constructor used. The syncer constructor (variant 0)
 * loads the first pending-orders snapshot through OrderSyncLambda within the given timeout. The
 * view-model constructor (variant 1) waits for a connection and initialization, then keeps loading
 * accounts until the outcome is anything but a CacheError.
 */
package app.pendingorders

import account.repository.AccountRepositoryImpl
import app.account4.AccountViewModel
import app.coroutine.state.Coroutines
import app.coroutine.state.Delay
import app.coroutine.state.Timeouts
import cache.model.CacheError
import app.flow.FlowUtils
import app.result.Failure
import app.result.Success
import app.util3.ResultSink
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

class PollRetryLambda private constructor(
    private val variant: Int,
    private val target: Any,
    private val timeout: Long
) {
    constructor(owner: PendingOrdersSyncer, timeout: Long) : this(0, owner, timeout)

    constructor(owner: AccountViewModel) : this(1, owner, 0L)

    /**
     * The result is Any?: variant 0 gives whatever Timeouts.withTimeout yields for the snapshot
     * load, variant 1 gives Unit once polling ends, so callers must cast.
     */
    suspend fun invoke(): Any? = when (variant) {
        0 -> Timeouts.withTimeout(timeout) {
            OrderSyncLambda(target as PendingOrdersSyncer).stepLoadAccount()
        }
        else -> {
            pollAccounts(target as AccountViewModel)
            Unit
        }
    }

    // Waits for both sources, then loads the accounts; a CacheError is retried
    // with a doubling delay starting at 3000 ms and capped at 30000 ms.
    private suspend fun pollAccounts(owner: AccountViewModel) {
        FlowUtils.first(owner.connectionMonitor.connection.statusFlow(true))
        FlowUtils.first(owner.initialized)
        var backoff = 3000L
        while (true) {
            // Cancellation is checked before each attempt, so polling ends quietly once the
            // coroutine is cancelled during a delay.
            if (!Coroutines.isActive(coroutineContext)) {
                return
            }
            val result = try {
                (owner.accountRepository as AccountRepositoryImpl).loadAccounts(false)
                Success(Unit)
            } catch (e: Throwable) {
                Failure(e)
            }
            // A CancellationException is rethrown before the CacheError check, so cancellation
            // ends polling as cancellation and is not mistaken for an ordinary error.
            if (result is Failure) {
                val error = result.error
                if (error is CancellationException) {
                    throw error
                }
            }
            // Success and every error other than CacheError stop the loop; only a CacheError leads
            // to another attempt.
            if (ResultSink.errorOf(result) !is CacheError) {
                return
            }
            Delay.delay(backoff)
            // The waits run 3000, 6000, 12000, 24000 ms, then 30000 ms for every later retry,
            // since 48000 is capped.
            backoff = minOf(backoff * 2L, 30000L)
        }
    }
}
