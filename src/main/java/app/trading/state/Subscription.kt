/*
 * A handle that removes its id from the tracker under the tracker's mutex.
 */
package app.trading.state

import kotlinx.coroutines.sync.withLock

class Subscription(val trackerRef: ChatRoomTracker, val id: Long) {
    suspend fun release() {
        trackerRef.mutex.withLock {
            // remove returns false for an id already released, so a repeated release never resets
            // the tracker again.
            val wasActive = trackerRef.activeIds.remove(id)
            if (wasActive && trackerRef.activeIds.isEmpty()) {
                trackerRef.reset()
            }
        }
    }
}
