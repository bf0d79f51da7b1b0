package app.widget.profitloss

import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSnapshot
import app.auth.remote.AccountSessionStore
import app.auth.remote.CacheEntry
import app.auth.remote.DispatchingSuspendLambda
import app.gateway.SuspendGateway
import app.ui.widgets.WidgetRefresher
import app.belvara.IndexedTaggedFlow
import app.pendingorders.ToggleTextFunction
import app.store.StringSetStore
import app.series.SeriesStatus
import app.snapshot.ProfitLossSnapshotMapper
import app.gateway.QuotesSessionState
import app.tasks.SuspendBlock
import app.ui.widgets.AppLogger
import app.auth.remote.SessionRepository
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
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class ProfitLossWidgetUpdater(
    val dataFetcher: WidgetFlowCache,
    val snapshotProvider: WidgetRefresher,
    val accountSession: SessionRepository,
    val profitLossStore: QuotesSessionState,
    val dataSource: CacheEntry,
    val settings: AccountSessionStore,
    val widgetPresenter: StringSetStore,
    val workDispatcher: AppLogger,
) : SuspendGateway {
    override suspend fun fetch() {
        performRefresh()
        // collectLatest cancels handling of the previous combined value when a new distinct one
        // arrives.
        combine(
            IndexedTaggedFlow(
                settings.changes,
                27
            ).distinctUntilChanged(),
            widgetPresenter.values,
            ToggleTextFunction(3, null, 1)
        ).distinctUntilChanged().collectLatest(
            DispatchingSuspendLambda(this@ProfitLossWidgetUpdater, null, 17)
        )
    }

    override suspend fun update(forced: Boolean) {
        if (!workDispatcher.isWidgetActive("profit_loss")) return
        if (!profitLossStore.isEnabled("profit_loss")) {
            // When disabled, the widget is still refreshed, but nothing is fetched and no
            // completion is recorded.
            performRefresh()
            return
        }
        val startMark = TimeSource.Monotonic.markNow()
        // Taken before fetching so a newer generation can invalidate this result.
        val myGen = generation.get()
        val currency = dataSource.currency()
        var failed = false
        try {
            performRefresh()
            if (!currency.isNullOrBlank() && dataSource.isLoggedIn()) {
                val fetched: ProfitLossSnapshot? = try {
                    dataFetcher.refresh()
                    dataFetcher.snapshots.first()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
                // The lock keeps saves from overlapping. The checks drop a result if the
                // generation, currency, login or widget state changed while the fetch ran.
                updateMutex.withLock {
                    // Store the result only if nothing changed while fetching
                    if (generation.get() == myGen &&
                        dataSource.currency() == currency &&
                        dataSource.isLoggedIn() &&
                        workDispatcher.isWidgetActive("profit_loss")
                    ) {
                        val stored = snapshotProvider.snapshot.first()
                        snapshotProvider.save(
                            if (fetched != null) {
                                ProfitLossSnapshotMapper.merge(fetched, stored)
                            } else {
                                ProfitLossSnapshotMapper.fallback(stored)
                            }
                        )
                        // This is set only when a result was saved, so a discarded stale result
                        // never throws. A partial result with an errored series is saved and then
                        // also reported as a failure.
                        failed = fetched == null || fetched.series.any { it.status == SeriesStatus.Error }
                    }
                }
            } else {
                submit()
            }
        } finally {
            // Runs even on cancellation or an exception, so completion is always recorded for this
            // call.
            withContext(NonCancellable, UpdateCompletionBlock(forced, startMark, this@ProfitLossWidgetUpdater, null))
        }
        // Thrown after the finally block so completion runs first and the saved fallback stays
        // visible.
        if (failed) throw IOException("P&L snapshot unavailable")
    }

    override suspend fun submit() {
        withContext(NonCancellable, SubmitBlock(this@ProfitLossWidgetUpdater, null, 0))
    }

    suspend fun performRefresh() {
        withContext(NonCancellable, SuspendBlock(this@ProfitLossWidgetUpdater, null, 19))
    }

    val updateMutex = Mutex()
    val generation = AtomicLong()

    companion object {
        val TIMEOUT = 30.seconds
        val RETRY_DELAY = 1.seconds
    }
}
