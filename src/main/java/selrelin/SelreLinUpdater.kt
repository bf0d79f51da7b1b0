/*
 * Keeps the stored snapshot for the balance_equity widget current and redraws the widget after
 * each update. fetch restarts a 30-second polling loop whenever the auth session switches between
 * inactive and any other state. Each pass runs update, guarded by requestTracker. fetchSnapshot
 * feeds the last stored margin status into SelreLinLoader and keeps the previous data through the
 * fallback when loading yields nothing or fails.
 */
package selrelin

import com.garmetor.common.feature.auth.domain.AuthSessionRepository
import com.garmetor.common.feature.auth.domain.entity.AuthSession
import com.garmetor.common.feature.widget.domain.WidgetSnapshotStore
import com.garmetor.core.data.storage.SessionStore
import com.garmetor.jaldalia.feature.widget.domain.selrelin.entity.SelreLinSnapshot
import equity.BalanceEquityDefaults
import app.gateway.SuspendGateway
import kotlinx.coroutines.NonCancellable
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.state6.ViewState
import app.store.StringSetStore
import app.ui.widgets.WidgetRefresher

class SelreLinUpdater(
    private val snapshotStore: WidgetSnapshotStore<SelreLinSnapshot>,
    private val loader: SelreLinLoader,
    private val widgetRefresher: WidgetRefresher,
    private val requestTracker: StringSetStore,
    private val sessionStore: SessionStore,
    private val authSessions: AuthSessionRepository,
) : SuspendGateway {

    companion object {
        val REFRESH_INTERVAL = 30.seconds
        private const val WIDGET_KIND = "balance_equity"
    }

    /**
     * collectLatest cancels the running loop on each change. The loop ignores the flag, so passes
     * while logged out rely on fetchSnapshot returning a LoggedOut snapshot.
     */
    override suspend fun fetch() {
        authSessions.session
            .map { it != AuthSession.Inactive }
            .distinctUntilChanged()
            .collectLatest {
                while (true) {
                    update(false)
                    delay(REFRESH_INTERVAL)
                }
            }
    }

    override suspend fun update(forceRefresh: Boolean) {
        if (!requestTracker.add(WIDGET_KIND)) {
            return
        }
        try {
            if (forceRefresh) {
                widgetRefresher.refreshWidget(WIDGET_KIND)
            }
            val snapshot = fetchSnapshot()
            withContext(NonCancellable) {
                snapshotStore.save(snapshot)
            }
        } finally {
            // Removing the kind in finally lets later updates run after a failure or cancellation.
            // The save and the redraw run NonCancellable, so a cancelled poll still completes
            // them.
            requestTracker.remove(WIDGET_KIND)
            withContext(NonCancellable) {
                widgetRefresher.refreshWidget(WIDGET_KIND)
            }
        }
    }

    /**
     * Writes a LoggedOut snapshot without redrawing the widget.
     */
    override suspend fun submit() {
        val snapshot = SelreLinSnapshot(
            status = ViewState.LoggedOut,
            updatedAtEpochMs = System.currentTimeMillis()
        )
        withContext(NonCancellable) {
            snapshotStore.save(snapshot)
        }
    }

    suspend fun fetchSnapshot(): SelreLinSnapshot {
        if (!sessionStore.sessionExists() || sessionStore.token.isNullOrBlank()) {
            return SelreLinSnapshot(
                status = ViewState.LoggedOut,
                updatedAtEpochMs = System.currentTimeMillis()
            )
        }

        // The stored snapshot's marginHealth drives the status hysteresis in SelreLinLoader.
        val previous = snapshotStore.snapshots.first()
        val previousHealth = previous.marginHealth
        return try {
            loader.buildSnapshot(previousHealth) ?: BalanceEquityDefaults.fallbackSnapshot(previous)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            BalanceEquityDefaults.fallbackSnapshot(previous)
        }
    }

}
