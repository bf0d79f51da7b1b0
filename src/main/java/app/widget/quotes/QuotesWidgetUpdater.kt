package app.widget.quotes

import app.account.AuthRepository
import app.account.QuotesCache
import app.logging.AppLogger
import app.quotes.QuotesFetcher
import app.widget.core.WidgetStore
import app.widget.refresh.WidgetInFlightFeature
import app.gateway.QuotesSessionState
import app.widget.state.WidgetQuotesStatus
import app.calendar.jobs.QuotesRefreshable
import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuotesSnapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource

/**
 * Keeps the quotes widget snapshot up to date.
 */
internal class QuotesWidgetUpdater(
    private val snapshotStore: WidgetQuotesSnapshotStore,
    private val quotesSource: QuotesSessionState<QuotesSnapshot>,
    private val widgetStore: WidgetStore,
    private val quotesFeature: WidgetInFlightFeature,
    private val authSession: AuthRepository,
    private val quotesCache: QuotesCache,
    private val logger: AppLogger,
    private val quotesFetcher: QuotesFetcher,
) : QuotesRefreshable {

    /**
     * Refreshes quotes widget data.
     */
    override suspend fun refresh() {
        // Unlike runPeriodicRefresh, this neither claims the "quotes" in-flight slot nor publishes
        // an error snapshot.
        coroutineScope {
            fetchQuotes(isFirstRun = false)
        }
    }

    /**
     * Refreshes widget quotes unless a quotes refresh is already running.
     *
     * @param isFirstRun When true, the widget is updated before fetching, a failed fetch is published as an
     * error snapshot and the refresh takes at least [QUOTES_WIDGET_REFRESH_INTERVAL].
     */
    override suspend fun runPeriodicRefresh(isFirstRun: Boolean) {
        // If another "quotes" refresh is running, this call returns before the try block, so it
        // never calls finish on a slot it did not claim.
        if (!quotesFeature.begin("quotes")) return
        val startedAt = TimeSource.Monotonic.markNow()
        try {
            if (isFirstRun) {
                updateWidget()
            }
            fetchQuotes(isFirstRun)
            if (isFirstRun) {
                val elapsed = startedAt.elapsedNow()
                // Pads the first run to one second. For example, a 300 ms fetch waits 700 ms more,
                // while a 1.4 s fetch gives a negative delay, which returns at once.
                delay(QUOTES_WIDGET_REFRESH_INTERVAL - elapsed)
            }
        } finally {
            // Both steps run even after a failure or an early return. The slot is released before
            // the redraw, so the widget is drawn with "quotes" no longer in flight.
            quotesFeature.finish("quotes")
            updateWidget()
        }
    }

    override suspend fun onLoggedOut() {
        publishSnapshot(
            QuotesSnapshot(
                status = WidgetQuotesStatus.LoggedOut,
                updatedAtMillis = System.currentTimeMillis()
            )
        )
    }

    /**
     * Updates the widget using the latest snapshot data.
     */
    suspend fun updateWidget() {
        withContext(Dispatchers.IO) {
            widgetStore.updateAll(QuotesWidget::class.java)
        }
    }

    /**
     * Fetches quotes for a logged-in session and publishes the result; without a session a logged-out
     * snapshot is published.
     *
     * @param isFirstRun When true and no quotes could be fetched, the stored snapshot is published with an
     * error status.
     */
    suspend fun fetchQuotes(isFirstRun: Boolean) {
        if (authSession.isLoggedIn()) {
            val password = authSession.getPassword()
            // A missing or blank password falls through to the logged-out snapshot below, the same
            // as no session.
            if (!password.isNullOrBlank()) {
                // A cache read that times out after two seconds and one that yields null both lead
                // to a second read wrapped in withQuotesFetch, which has no time limit here.
                val fetchedSnapshot = withTimeoutOrNull(QUOTES_WIDGET_FETCH_TIMEOUT) { quotesCache.get() }
                    ?: quotesFetcher.withQuotesFetch { quotesCache.get() }
                if (fetchedSnapshot == null) {
                    // Outside the first run a failed fetch leaves the stored snapshot untouched.
                    // On the first run its quotes and time are kept and only the status becomes
                    // Error.
                    if (isFirstRun) {
                        val current = quotesSource.snapshots.first()
                        publishSnapshot(
                            QuotesSnapshot(WidgetQuotesStatus.Error, current.quotes, current.updatedAtMillis)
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
                status = WidgetQuotesStatus.LoggedOut,
                updatedAtMillis = System.currentTimeMillis()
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
            snapshotStore.update { snapshot }
        }
    }

    private companion object {
        private val QUOTES_WIDGET_LONG_TIMEOUT = 30.seconds
        private val QUOTES_WIDGET_FETCH_TIMEOUT = 2.seconds
        private val QUOTES_WIDGET_LOADING_TIMEOUT = 20.seconds
        private val QUOTES_WIDGET_REFRESH_INTERVAL = 1.seconds
    }
}
