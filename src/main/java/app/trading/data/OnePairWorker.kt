package app.trading.data

import app.gateway.SuspendGateway
import app.state6.ViewState
import app.store.StringSetStore
import app.trading.state.ChatRoomTracker
import app.ui.widgets.WidgetRefresher
import com.garmetor.common.feature.auth.domain.AuthSessionRepository
import com.garmetor.common.feature.auth.domain.entity.AuthSession
import com.garmetor.common.feature.widget.domain.WidgetSnapshotStore
import com.garmetor.core.data.storage.SessionStore
import com.garmetor.jaldalia.feature.widget.domain.onepair.entity.OnePairSnapshot
import java.io.IOException
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The one-pair widget's runtime, as its siblings run theirs: a refresh marked in the refresh state,
 * the source asked for two seconds and then under the socket's lease ([fetchLimiter]), a result
 * dropped when the session changed meanwhile, the stored snapshot marked as an error when nothing
 * loads, a forced refresh lasting at least a second, and the widget redrawn.
 */
class OnePairWorker(
    private val source: OnePairSource,
    private val store: WidgetSnapshotStore<OnePairSnapshot>,
    private val refresher: WidgetRefresher,
    private val refreshState: StringSetStore,
    private val sessionStore: SessionStore,
    private val authSessions: AuthSessionRepository,
    val fetchLimiter: ChatRoomTracker,
) : SuspendGateway {
    private val saveLock = Mutex()

    /** Loads again whenever a user signs in or out or another instrument is chosen, as the mini chart does. */
    override suspend fun fetch() {
        combine(
            authSessions.session.map { (it as? AuthSession.Active)?.token }.distinctUntilChanged(),
            source.config.symbol,
        ) { token, symbol -> token to symbol }.distinctUntilChanged().collectLatest {
            runCatching { update(false) }.onFailure { if (it !is IOException) throw it }
        }
    }

    override suspend fun update(forceRefresh: Boolean) {
        if (!refreshState.add(KEY)) {
            if (forceRefresh) redraw()
            return
        }
        val start = TimeSource.Monotonic.markNow()
        try {
            if (forceRefresh) redraw()
            val loaded = load()
            // A forced refresh lasts at least MIN_INTERVAL.
            if (forceRefresh) delay(MIN_INTERVAL - start.elapsedNow())
            if (!loaded) throw IOException("One pair snapshot unavailable")
        } finally {
            refreshState.remove(KEY)
            redraw()
        }
    }

    override suspend fun submit() {
        save(OnePairSnapshot(ViewState.LoggedOut, updatedAtEpochMs = System.currentTimeMillis()), null)
    }

    /** False when nothing loaded for the signed-in user; signed out, the logged-out snapshot is stored. */
    private suspend fun load(): Boolean {
        val token = sessionStore.token
        if (!sessionStore.sessionExists() || token.isNullOrBlank()) {
            submit()
            return true
        }
        val snapshot = withTimeoutOrNull(FETCH_TIMEOUT) { source.snapshots.first() }
            ?: fetchLimiter.use { withTimeoutOrNull(LEASE_TIMEOUT) { source.snapshots.first() } }
        save(snapshot ?: store.snapshots.first().copy(status = ViewState.Error), token)
        return snapshot != null
    }

    /** Saved under the lock, unless [token] is given and the session is no longer its. */
    private suspend fun save(snapshot: OnePairSnapshot, token: String?) = withContext(NonCancellable) {
        saveLock.withLock {
            if (token == null || (sessionStore.sessionExists() && sessionStore.token == token)) store.save(snapshot)
        }
    }

    private suspend fun redraw() = withContext(NonCancellable) { refresher.refreshWidget(KEY) }

    companion object {
        private const val KEY = "one_pair"
        private val FETCH_TIMEOUT = 2.seconds
        private val LEASE_TIMEOUT = 20.seconds
        private val MIN_INTERVAL = 1.seconds
    }
}
