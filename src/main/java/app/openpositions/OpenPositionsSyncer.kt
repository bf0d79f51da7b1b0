/*
 * Keeps the stored open-positions widget snapshot in step with the session. update marks the
 * "open_positions" key in refreshState so overlapping refreshes skip the load, loads a snapshot
 * within time limits while the widget is active, then releases the key. Every write goes through
 * saveSnapshot, which serializes writes with saveMutex and drops a snapshot whose session or
 * revision no longer matches. fetch runs steps 3 and 4 concurrently and returns when both finish.
 */
package app.openpositions

import app.gateway.SuspendGateway
import app.trading.state.ChatRoomTracker
import app.store.StringSetStore
import app.state6.ViewState
import app.ui.widgets.WidgetFlowCache
import app.ui.widgets.WidgetRefresher
import com.garmetor.common.feature.auth.domain.AuthSessionRepository
import com.garmetor.common.feature.widget.domain.WidgetSnapshotStore
import com.garmetor.core.data.storage.SessionStore
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionsSnapshot
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import ru.evlarex.lib.applifecycle.AppLifecycleEventsSource
import kotlin.text.isNullOrBlank
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource
import java.io.IOException
import java.util.concurrent.atomic.AtomicLong

internal class OpenPositionsSyncer(
    val source: WidgetOpenPositionsSource,
    private val snapshotStore: WidgetSnapshotStore<OpenPositionsSnapshot>,
    val cache: WidgetRefresher,
    private val refreshState: StringSetStore,
    val userSession: SessionStore,
    val scheduler: AuthSessionRepository,
    val api: AppLifecycleEventsSource,
    private val socketLease: ChatRoomTracker,
    private val presence: WidgetFlowCache,
) : SuspendGateway {
    /**
     * Makes the session and revision checks and the save a single step relative to other saves.
     */
    private val saveMutex= Mutex()
    val lastRefresh = AtomicLong()

    override suspend fun fetch() {
        coroutineScope {
            launch { SyncStepJob(3, this@OpenPositionsSyncer).run() }
            launch { SyncStepJob(4, this@OpenPositionsSyncer).run() }
        }
    }

    override suspend fun update(forceRefresh: Boolean) {
        // When add reports false, another update holds the key, so this call does not load and
        // only runs step 1 if forced.
        if (!refreshState.add("open_positions")) {
            if (forceRefresh) {
                runSuspended()
            }
            return
        }

        val start = TimeSource.Monotonic.markNow()
        try {
            if (forceRefresh) {
                runSuspended()
            }

            // An inactive widget counts as synced
            val ok = if (presence.isWidgetActive("open_positions")) refreshIfNeeded() else true

            if (forceRefresh) {
                // Pads a forced refresh to at least one second, so a 300 ms load waits another 700
                // ms; a negative remainder returns at once.
                delay(MIN_INTERVAL - start.elapsedNow())
            }
            // The throw comes after the padding, and the finally block still releases the key.
            if (!ok) throw IOException("Open positions snapshot unavailable")
        } finally {
            // Runs on success, failure and cancellation; runSuspended is non-cancellable, so step
            // 1 completes either way.
            refreshState.remove("open_positions")
            runSuspended()
        }
    }

    override suspend fun submit() {
        // Null token and revision make saveSnapshot skip both checks, so this logged-out snapshot
        // is always written.
        saveSnapshot(OpenPositionsSnapshot(status = ViewState.LoggedOut,updatedAtEpochMs = System.currentTimeMillis()), null, null)
    }

    suspend fun runSuspended() {
        // Step 1 finishes even if the calling coroutine is cancelled.
        withContext(NonCancellable) {
            SyncStepJob(1, this@OpenPositionsSyncer).run()
        }
    }

    fun isLoggedIn(): Boolean =
        userSession.sessionExists() && !userSession.token.isNullOrBlank()

    companion object
    {
        val SNAPSHOT_TIMEOUT = 30.seconds
        private val RETRY_TIMEOUT = 2.seconds
        private val WAIT_TIMEOUT = 20.seconds
        private val MIN_INTERVAL = 1.seconds
    }

    private suspend fun refreshIfNeeded(): Boolean {
        // Read before loading so saveSnapshot can discard the result if lastRefresh changes
        // meanwhile.
        val lastRefreshAt=lastRefresh.get()
        if (!isLoggedIn()) {
            saveSnapshot(OpenPositionsSnapshot(status = ViewState.LoggedOut,updatedAtEpochMs = System.currentTimeMillis()), null, null)
            return true
        }

        val token=userSession.token ?: return true
            // The source gets two seconds; after that it is asked again under the socket's lease.
            var snapshot=withTimeoutOrNull(RETRY_TIMEOUT){ SyncStepJob(0, this@OpenPositionsSyncer).run() as OpenPositionsSnapshot }
            // The second attempt may wait up to 20 more seconds, about 22 seconds in total.
            if (snapshot == null) snapshot = socketLease.use { withTimeoutOrNull(WAIT_TIMEOUT) { SyncStepJob(0, this@OpenPositionsSyncer).run() as OpenPositionsSnapshot } }

            // The session changed while loading; drop the result
            if ((!isLoggedIn())||(userSession.token != token))  return true

        // Without a fresh snapshot, show the stored one marked as an error
        val finalSnapshot= snapshot ?: snapshotStore.snapshots.first().copy(status = ViewState.Error)
        // first() suspends until the store emits a stored snapshot to use as the fallback.
        saveSnapshot(finalSnapshot,token,lastRefreshAt)
        // False when only the stored fallback was saved, which makes update throw an IOException.
        return snapshot != null
    }

    suspend fun saveSnapshot(snapshot: OpenPositionsSnapshot, token: String?, lastRefreshAt: Long?) {
        withContext(NonCancellable) {
            saveMutex.withLock {
                // A null token skips the session check. Otherwise the snapshot is dropped if no one
                // is logged in or the session has changed.
                if (token != null && (!isLoggedIn() || userSession.token != token)) return@withContext
                // The revision and the placed widget are checked only when a revision is given.
                if (lastRefreshAt != null && (lastRefresh.get() != lastRefreshAt || !presence.isWidgetActive("open_positions"))) return@withContext
                // Reached only when every check that applies has passed.
                snapshotStore.save(snapshot)
            }
        }
    }
}
