/*
 * Builds economic calendar snapshots for the widget and stores them in the snapshot repository.
 * fetch watches the auth session and runs update whenever the session switches between active and
 * inactive. update uses the shared refreshState set as a lock on the "economic_calendar" key,
 * saves the snapshot from fetchSnapshot, and always redraws the widget at the end. submit stores a
 * LoggedOut snapshot directly. fetchSnapshot falls back to the previously stored data whenever the
 * remote fetch fails.
 */
package app.calendar

import app.gateway.SuspendGateway
import com.garmetor.common.feature.auth.domain.AuthSessionRepository
import com.garmetor.common.feature.auth.domain.entity.AuthSession
import com.garmetor.common.feature.widget.domain.WidgetSnapshotStore
import com.garmetor.core.data.storage.SessionStore
import app.state6.ViewState
import app.store.StringSetStore
import app.ui.widgets.WidgetRefresher
import com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity.EconomicCalendarSnapshot
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource

/**
 * Синхронизация снимка экономического календаря для виджета.
 */
internal class EconomicCalendarSync(
    private val repository: WidgetSnapshotStore<EconomicCalendarSnapshot>,
    private val snapshotFetcher: EconomicCalendarRepository,
    private val refresher: WidgetRefresher,
    private val refreshState: StringSetStore,
    private val sessionStore: SessionStore,
    private val authSessions: AuthSessionRepository,
) : SuspendGateway {
    companion object {
        private val RETRY_DELAY = 1.seconds
        private val TIMEOUT_DURATION = 30.seconds
    }

    // Перестраиваем снимок при каждом изменении состояния сессии.
    override suspend fun fetch() {
        // collectLatest cancels an update that is still running when the session flips again, so
        // only the newest state gets saved.
        authSessions.session
            .map { it != AuthSession.Inactive }
            .distinctUntilChanged()
            .collectLatest { update(false) }
    }

    /**
     * A second call made while the key is still in refreshState returns at once, without fetching
     * or redrawing.
     */
    override suspend fun update(forceRefresh: Boolean) {
        // Пока идёт обновление, повторный запуск пропускаем.
        if (!refreshState.add("economic_calendar")) return

        // The start mark lets the forced path measure how long the fetch and save took.
        val startMark = TimeSource.Monotonic.markNow()
        try {
            if (forceRefresh) {
                refresher.refreshWidget("economic_calendar")
            }
            val snapshot = fetchSnapshot()
            // NonCancellable keeps the save from being lost if the caller is cancelled just after
            // the fetch finishes.
            withContext(NonCancellable) { repository.save(snapshot) }
            // The delay pads the forced path up to RETRY_DELAY. For example, a 300 ms fetch adds a
            // 700 ms wait, and a negative remainder returns immediately.
            if (forceRefresh) {
                // Индикатор загрузки держим не меньше RETRY_DELAY.
                delay(RETRY_DELAY - startMark.elapsedNow())
            }
        } finally {
            // The key is released and the widget redrawn even on an exception or cancellation, so
            // no stale lock is left behind.
            refreshState.remove("economic_calendar")
            withContext(NonCancellable) { refresher.refreshWidget("economic_calendar") }
        }
    }

    override suspend fun submit() {
        val snapshot = EconomicCalendarSnapshot(ViewState.LoggedOut, updatedAtEpochMs = System.currentTimeMillis())
        withContext(NonCancellable) { repository.save(snapshot) }
    }

    /**
     * A missing session or a null or blank token yields LoggedOut with the current time and skips
     * the network entirely.
     */
    suspend fun fetchSnapshot(): EconomicCalendarSnapshot {
        val isLoggedIn = sessionStore.sessionExists()
        if (!isLoggedIn || sessionStore.token.isNullOrBlank()) {
            return EconomicCalendarSnapshot(ViewState.LoggedOut, updatedAtEpochMs = System.currentTimeMillis())
        }
        // При ошибке отдаём прежние данные со статусом Error.
        val previous = repository.snapshots.first()
        return try {
            snapshotFetcher.fetchSnapshot() ?: EconomicCalendarSnapshot(
                ViewState.Error,
                previous.events,
                previous.updatedAtEpochMs
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            EconomicCalendarSnapshot(
                ViewState.Error,
                previous.events,
                previous.updatedAtEpochMs
            )
        }
    }
}
