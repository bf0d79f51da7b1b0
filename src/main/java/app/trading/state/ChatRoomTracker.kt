package app.trading.state

import com.garmetor.common.websocket.data.WebSocketDispatcher
import com.garmetor.common.websocket.domain.WebSocketModel
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class ChatRoomTracker(
    val owner: WebSocketModel,
    val dispatcher: WebSocketDispatcher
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

        // Only the first active subscription lets the owner set up its trading socket and may
        // reconnect it.
        if (activeIds.size == 1) {
            owner.connectTrading()

            // Reconnect only after a reset, and only while the socket is not connected.
            if (needsRefresh && !dispatcher.readIsConnected()) {
                owner.reconnect()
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
        // The socket drops its data, and neither its trading nor its chat is set up again until
        // they are asked for.
        owner.disconnect()
        needsRefresh = true
    }

    suspend inline fun <T> use(crossinline block: suspend () -> T): T {
        val subscription = subscribe()
        return try {
            // The subscription stays active for the whole block and is released even when the
            // block throws.
            block()
        } finally {
            // We use NonCancellable, so that cancelling the scope doesn't break cleanup.
            withContext(NonCancellable) { subscription.release() }
        }
    }
}
