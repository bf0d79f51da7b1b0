/*
 * Keeps the profit-and-loss widget's stored snapshot up to date. fetch redraws the widget once,
 * then watches the signed-in token and whether a widget is placed, and runs update on each
 * distinct change. update claims "profit_loss" in the string-set store, redraws, and fetches
 * through the repository when a token and session exist. Under a mutex it saves either the merged
 * result or the stored snapshot marked Error, but only if the generation, token, session and
 * widget state have not changed. It always passes the elapsed time to delayedRefresh, then throws
 * IOException when the fetch failed or any series is in Error.
 */
package app.widget.profitloss

import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSnapshot
import app.gateway.SuspendGateway
import app.ui.widgets.WidgetRefresher
import app.store.StringSetStore
import app.state6.ViewState
import app.ui.widgets.WidgetFlowCache
import app.widget.profitloss2.mergeErrorSeries
import com.garmetor.common.feature.auth.domain.AuthSessionRepository
import com.garmetor.common.feature.auth.domain.entity.AuthSession
import com.garmetor.common.feature.widget.domain.WidgetSnapshotStore
import com.garmetor.core.data.storage.SessionStore
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class ProfitLossWidgetUpdater(
    val dataFetcher: ProfitLossRepository,
    val snapshotProvider: WidgetSnapshotStore<ProfitLossSnapshot>,
    val accountSession: WidgetRefresher,
    val profitLossStore: StringSetStore,
    val dataSource: SessionStore,
    val settings: AuthSessionRepository,
    val workDispatcher: WidgetFlowCache,
) : SuspendGateway {
    /**
     * Suspends for as long as the combined flow keeps emitting; any failure other than IOException
     * ends the observation.
     */
    override suspend fun fetch() {
        // Redraws from stored data before anything is fetched.
        performRefresh()
        // collectLatest cancels handling of the previous combined value when a new distinct one
        // arrives: the signed-in token while a widget is placed, else null.
        combine(
            settings.session.map { (it as? AuthSession.Active)?.token }.distinctUntilChanged(),
            workDispatcher.getOrCreateWidgetFlow("profit_loss"),
        ) { active, placed -> if (placed) active else null }.distinctUntilChanged().collectLatest {
            // A snapshot that could not be loaded stays stored, marked; the observer goes on.
            runCatching { update(false) }.onFailure { if (it !is IOException) throw it }
        }
    }

    /**
     * forceRefresh only reaches delayedRefresh and does not change the fetch path.
     */
    override suspend fun update(forceRefresh: Boolean) {
        // Returns without redrawing when no profit_loss widget is active.
        if (!workDispatcher.isWidgetActive("profit_loss")) return
        if (!profitLossStore.add("profit_loss")) {
            // While another refresh runs, the widget is still redrawn, but nothing is fetched and
            // no completion is recorded.
            performRefresh()
            return
        }
        // Taken before the fetch, so a fetch that takes 1.2 s hands 1200 to delayedRefresh.
        val startMark = TimeSource.Monotonic.markNow()
        // Read before fetching so the later check can tell whether the generation moved meanwhile.
        val myGen = generation.get()
        val token = dataSource.token
        var failed = false
        try {
            performRefresh()
            // A blank or missing token, or no session, skips the fetch and goes to submit instead.
            if (!token.isNullOrBlank() && dataSource.sessionExists()) {
                // Any failure of the sync or of the first read other than cancellation becomes
                // null, which later stores the Error state.
                val fetched: ProfitLossSnapshot? = try {
                    dataFetcher.syncSnapshot()
                    dataFetcher.snapshotFlow.first()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
                // The lock keeps saves from overlapping. The checks drop a result if the
                // generation, session, login or widget state changed while the fetch ran.
                updateMutex.withLock {
                    // Store the result only if nothing changed while fetching
                    if (generation.get() == myGen &&
                        dataSource.token == token &&
                        dataSource.sessionExists() &&
                        workDispatcher.isWidgetActive("profit_loss")
                    ) {
                        // The stored snapshot is the merge base on success and the copy marked
                        // Error on failure.
                        val stored = snapshotProvider.snapshots.first()
                        snapshotProvider.save(
                            if (fetched != null) {
                                fetched.mergeErrorSeries(stored)
                            } else {
                                stored.copy(state = ViewState.Error)
                            }
                        )
                        // Set only when the save ran; a result dropped by the checks leaves failed
                        // false, so no IOException follows.
                        failed = fetched == null || fetched.series.any { it.status == ViewState.Error }
                    }
                }
            } else {
                submit()
            }
        } finally {
            // Runs on success, failure and cancellation alike, and always before the IOException
            // below.
            withContext(NonCancellable) { delayedRefresh(forceRefresh, startMark.elapsedNow().inWholeMilliseconds) }
        }
        // Thrown after the finally block, so fetch's runCatching absorbs it while other callers
        // see it.
        if (failed) throw IOException("P&L snapshot unavailable")
    }

    override suspend fun submit() {
        // Non-cancellable, so runSnapshotSync completes even if the caller is cancelled.
        withContext(NonCancellable) { runSnapshotSync() }
    }

    suspend fun performRefresh() {
        withContext(NonCancellable) { accountSession.refreshWidget("profit_loss") }
    }

    /**
     * Shared by concurrent update calls; it guards only the check-and-save step, not the fetch.
     */
    val updateMutex = Mutex()
    val generation = AtomicLong()

    companion object {
        val TIMEOUT = 30.seconds
        val RETRY_DELAY = 1.seconds
    }
}
