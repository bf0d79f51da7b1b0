package app.trading.state

import app.trading.AccountRepository
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class ChatRoomTracker(
    val owner: TradingViewModel,
    val rep: AccountRepository
) {

    // IDs of active subscriptions
    val activeIds = LinkedHashSet<Long>()

    // Set by reset(); the next first subscription then refreshes the owner
    var needsRefresh = false

    val mutex = Mutex()

    var nextId: Long = 0L

    suspend fun subscribe(): Subscription = mutex.withLock {
        // Incremented under the lock, so ids stay unique within one tracker.
        val newId = nextId++
        activeIds.add(newId)

        // Only the first active subscription marks the owner as loading and may refresh it.
        if (activeIds.size == 1) {
            var oldValue: TradingState
            var success: Boolean
            // Retry until no other writer changed the state between the read and the swap.
            do {
                oldValue = owner.state.value
                success = owner.state.compareAndSet(
                    expect = oldValue,
                    update = oldValue.copy(isLoading = true)
                )
            } while (!success)

            // Refresh only after a reset, and only while the repository has no current value.
            if (needsRefresh && rep.current.value == null) {
                owner.refresh()
            }
            needsRefresh = false
        }

        Subscription(this, newId)
    }

    suspend fun clearAll() = mutex.withLock {
        activeIds.clear()
        reset()
    }

    /**
     * Callers here hold the mutex already; this method does not lock it itself.
     */
    fun reset() {
        owner.sink.post(true)
        var oldValue: TradingState
        var success: Boolean
        do {
            oldValue = owner.state.value
            success = owner.state.compareAndSet(
                expect = oldValue,
                update = oldValue.copy(isLoading = false, chatAllowed = false)
            )
        } while (!success)
        needsRefresh = true
    }

    suspend inline fun <T> use(crossinline block: suspend () -> T): T {
        val tracker = subscribe()
        return try {
            // The subscription stays active for the whole block and is released even when the
            // block throws.
            block()
        } finally {
            // We use NonCancellable, so that cancelling the scope doesn't break cleanup.
            withContext(NonCancellable) { tracker.release() }
        }
    }
}
