package app.openpositions

import app.auth.remote.AccountSessionStore
import app.trading.state.ChatRoomTracker
import app.store.StringSetStore
import app.store.SnapshotRepository
import app.gateway.QuotesSessionState
import app.state6.ViewState
import app.layout.core.AppLogger
import app.auth.remote.SessionRepository
import app.ui.widgets.WidgetFlowCache
import app.ui.widgets.WidgetRefresher
import app.camera.options.WidgetSnapshotC
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionsSnapshot
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.text.isNullOrBlank
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource
import java.io.IOException
import java.util.concurrent.atomic.AtomicLong

internal class OpenPositionsSyncer(
    private val source: InternalTransferOption,
    private val holder: QuotesSessionState,
    private val cache: WidgetRefresher,
    private val guard: StringSetStore,
    private val userSession: SessionRepository,
    private val scheduler: AccountSessionStore,
    private val api: AppLogger,
    private val executor: ChatRoomTracker,
    private val store: WidgetFlowCache,
) : WidgetSnapshotC {
    private val scope= Mutex()
    private val lastRefresh = AtomicLong()

    override suspend fun run() {
        coroutineScope {
            refreshIfNeeded()
        }
    }

    override suspend fun syncPositions(force: Boolean) {
        // When another sync already holds the "open_positions" key, a forced call still refreshes
        // (non-cancellably) but skips the pacing delay and the failure check.
        if (!guard.add("open_positions")) {
            if (force) {
                runSuspended()
            }
            return
        }

        val start = TimeSource.Monotonic.markNow()
        try {
            if (force) {
                runSuspended()
            }

            // An inactive widget counts as synced
            val ok = if (store.isWidgetActive("open_positions")) refreshIfNeeded() else true

            if (force) {
                // Forced syncs last at least MIN_INTERVAL: a 300 ms refresh waits another 700 ms;
                // a negative remainder makes delay return at once.
                delay(MIN_INTERVAL - start.elapsedNow())
            }
            // Thrown after the pacing delay, so the finally block below still releases the key.
            if (!ok) throw IOException("Open positions snapshot unavailable")
        } finally {
            guard.remove("open_positions")
            // Runs after releasing the key, even on failure or cancellation.
            runSuspended()
        }
    }

    override suspend fun clearSnapshot() {
        saveSnapshot(OpenPositionsSnapshot(state = ViewState.LoggedOut,updatedAtEpochMillis = System.currentTimeMillis()), null, null)
    }

    private suspend fun runSuspended() {
        withContext(NonCancellable) {
            refreshIfNeeded()
        }
    }

    /**
     * A stored account alone is not enough; the password must also be non-blank.
     */
    private fun isLoggedIn(): Boolean =
        userSession.hasAccount() && !userSession.getPassword().isNullOrBlank()

    companion object
    {
        private val SNAPSHOT_TIMEOUT = 30.seconds
        private val RETRY_TIMEOUT = 2.seconds
        private val WAIT_TIMEOUT = 20.seconds
        private val MIN_INTERVAL = 1.seconds
    }

    private suspend fun refreshIfNeeded(): Boolean {
        // Read before loading, so the value passed on is the one from before this refresh.
        val last=lastRefresh.get()
        if (!isLoggedIn()) {
            saveSnapshot(OpenPositionsSnapshot(state = ViewState.LoggedOut,updatedAtEpochMillis = System.currentTimeMillis()), null, null)
            return true
        }

        // Kept to tell whether the session changed during the load below.
        val key=userSession.getPassword() ?: return true
            // The api gets two seconds; after that the holder is asked through the executor.
            var snapshot=withTimeoutOrNull(RETRY_TIMEOUT){api.loadSnapshot() }
            if (snapshot == null) snapshot = executor.execute { holder.loadLatest() }

            // The session changed while loading; drop the result
            if ((!isLoggedIn())||(userSession.getPassword() != key))  return true

        // Without a fresh snapshot, show the stored one marked as an error
        val finalSnapshot= snapshot ?: (holder as SnapshotRepository).snapshots.first().copy(state = ViewState.Error)
        saveSnapshot(finalSnapshot,key,last)
        // Logged-out and session-changed paths return true; only a missing fresh snapshot fails.
        return snapshot != null
    }

    private suspend fun saveSnapshot(snapshot: OpenPositionsSnapshot, key: String?, lastRefreshAt: Long?) {
        withContext(NonCancellable) {
            store.observeFlow("open_positions")
    }
}
}
