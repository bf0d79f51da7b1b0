package app.widget.quotes

import app.gateway.SuspendGateway
import app.state6.ViewState
import app.store.StringSetStore
import app.trading.state.ChatRoomTracker
import app.ui.widgets.WidgetRefresher
import com.garmetor.common.feature.auth.domain.AuthSessionRepository
import com.garmetor.common.feature.widget.domain.WidgetSnapshotStore
import com.garmetor.core.data.storage.SessionStore
import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuotesSnapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import ru.evlarex.lib.applifecycle.AppLifecycleEventsSource
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource

/**
 * Keeps the quotes widget snapshot up to date.
 */
internal class QuotesWidgetUpdater(
    private val snapshotStore: WidgetSnapshotStore<QuotesSnapshot>,
    val quotesSource: WidgetQuotesSource,
    val widgetStore: WidgetRefresher,
    private val refreshState: StringSetStore,
    private val sessionStore: SessionStore,
    val quotesCache: AuthSessionRepository,
    val logger: AppLifecycleEventsSource,
    private val socketLease: ChatRoomTracker,
) : SuspendGateway {

    /**
     * Refreshes quotes widget data.
     */
    override suspend fun fetch() {
        // Unlike update, these neither claim the "quotes" in-flight slot nor publish an error
        // snapshot: a load on each sign-in and sign-out, the socket's quotes as they change, and a
        // load each time the app leaves the foreground.
        coroutineScope {
            launch { QuotesSyncTask(this@QuotesWidgetUpdater).observeCache() }
            launch { QuotesPollLauncher(this@QuotesWidgetUpdater).collectUpdates() }
            launch { QuotesSyncTask(this@QuotesWidgetUpdater).collectUpdates() }
        }
    }

    /**
     * Refreshes widget quotes unless a quotes refresh is already running.
     *
     * @param forceRefresh When true, the widget is updated before fetching, a failed fetch is published as an
     * error snapshot and the refresh takes at least [QUOTES_WIDGET_REFRESH_INTERVAL].
     */
    override suspend fun update(forceRefresh: Boolean) {
        // If another "quotes" refresh is running, this call returns before the try block, so it
        // never calls finish on a slot it did not claim.
        if (!refreshState.add("quotes")) return
        val startedAt = TimeSource.Monotonic.markNow()
        try {
            if (forceRefresh) {
                updateWidget()
            }
            fetchQuotes(forceRefresh)
            if (forceRefresh) {
                val elapsed = startedAt.elapsedNow()
                // Pads a forced refresh to one second. For example, a 300 ms fetch waits 700 ms more,
                // while a 1.4 s fetch gives a negative delay, which returns at once.
                delay(QUOTES_WIDGET_REFRESH_INTERVAL - elapsed)
            }
        } finally {
            // Both steps run even after a failure or an early return. The slot is released before
            // the redraw, so the widget is drawn with "quotes" no longer in flight.
            refreshState.remove("quotes")
            updateWidget()
        }
    }

    override suspend fun submit() {
        publishSnapshot(
            QuotesSnapshot(
                status = ViewState.LoggedOut,
                updatedAtEpochMs = System.currentTimeMillis()
            )
        )
    }

    /**
     * Updates the widget using the latest snapshot data.
     */
    suspend fun updateWidget() {
        withContext(Dispatchers.IO) {
            QuotesSyncTask(this@QuotesWidgetUpdater).refreshWidgetState()
        }
    }

    /**
     * Fetches quotes for a logged-in session and publishes the result; without a session a logged-out
     * snapshot is published.
     *
     * @param forceRefresh When true and no quotes could be fetched, the stored snapshot is published with an
     * error status.
     */
    suspend fun fetchQuotes(forceRefresh: Boolean) {
        if (sessionStore.sessionExists()) {
            val password = sessionStore.token
            // A missing or blank password falls through to the logged-out snapshot below, the same
            // as no session.
            if (!password.isNullOrBlank()) {
                // A read of what the socket holds that times out after two seconds leads to a second
                // read under the socket's lease, which waits up to the loading timeout.
                val fetchedSnapshot = withTimeoutOrNull(QUOTES_WIDGET_FETCH_TIMEOUT) { quotesSource.get() }
                    ?: socketLease.use { QuotesPollLauncher(this@QuotesWidgetUpdater).awaitLoading() }
                if (fetchedSnapshot == null) {
                    // Outside a forced refresh a failed fetch leaves the stored snapshot untouched.
                    // On a forced refresh its quotes and time are kept and only the status becomes
                    // Error.
                    if (forceRefresh) {
                        val current = snapshotStore.snapshots.first()
                        publishSnapshot(
                            QuotesSnapshot(ViewState.Error, current.items, current.updatedAtEpochMs)
                        )
                    }
                    return
                }
                publishSnapshot(fetchedSnapshot)
                return
            }
        }
        publishSnapshot(
            QuotesSnapshot(
                status = ViewState.LoggedOut,
                updatedAtEpochMs = System.currentTimeMillis()
            )
        )
    }

    /**
     * Saves a new widget snapshot.
     *
     * @param snapshot Snapshot to save.
     */
    suspend fun publishSnapshot(snapshot: QuotesSnapshot) {
        withContext(Dispatchers.IO) {
            // The stored value is replaced whole, and the previous snapshot is ignored.
            snapshotStore.save(snapshot)
        }
    }

    companion object {
        val QUOTES_WIDGET_LONG_TIMEOUT = 30.seconds
        private val QUOTES_WIDGET_FETCH_TIMEOUT = 2.seconds
        val QUOTES_WIDGET_LOADING_TIMEOUT = 20.seconds
        val QUOTES_WIDGET_REFRESH_INTERVAL = 1.seconds
    }
}
