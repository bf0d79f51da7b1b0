package app.pendingorders

import app.continuation.NetworkEventReducer
import app.gateway.QuotesSessionState
import app.auth.remote.AccountSessionStore
import app.auth.remote.SessionRepository
import app.logging.AppLogger
import app.openpositions.PendingSnapshotLambda
import app.pendingfilter.PendingOrderFilters
import app.pendingfilter.PendingOrdersWidgetSync
import app.pendingwidget.PendingOrdersWidgetPrefs
import app.state6.ViewState
import app.store.StringSetStore
import app.trading.state.ChatRoomTracker
import app.ui.widgets.WidgetFlowCache
import app.ui.widgets.WidgetRefresher
import androidx.datastore.preferences.core.edit
import com.garmetor.jaldalia.feature.widget.domain.pendingorders.entity.PendingOrdersSnapshot
import java.io.IOException
import java.util.concurrent.atomic.AtomicLong
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class PendingOrdersSyncer(
    val sessionStore: PendingOrdersWidgetFactory,
    val orderRepository: QuotesSessionState,
    val orderSource: WidgetRefresher,
    val pendingCache: StringSetStore,
    val accountSession: SessionRepository,
    val settingsReader: AccountSessionStore,
    val premiumFlags: AppLogger,
    val executor: ChatRoomTracker,
    val featureToggles: WidgetFlowCache,
    val appContextHolder: PendingOrdersWidgetComponent
) : PendingOrdersWidgetSync {
    val scope: pb0.c_2 =
        pb0.d_2.a()
    val lastUpdateMillis = AtomicLong()

    override suspend fun execute() {
        coroutineScope(
            NetworkEventReducer(this, null, 27)
        )
    }

    /**
     * Only one sync runs at a time. A forced call still persists state even when it gives way to a
     * running sync.
     */
    override suspend fun syncSnapshot(force: Boolean) {
        // Another sync already holds the key
        if (!pendingCache.add("pending_orders")) {
            if (force) {
                persistState()
            }
            return
        }
        val startMark = TimeSource.Monotonic.markNow()
        var shouldWait = false
        try {
            if (force) {
                persistState()
            }
            // True when the widget is off or shouldRefresh returned true. False only when the
            // widget is on and both loads returned no snapshot.
            shouldWait = !isEnabled() ||
                shouldRefresh()
            if (force) {
                // A forced sync lasts at least retryInterval
                delay(retryInterval - startMark.elapsedNow())
            }
            // Only a forced sync raises an error when nothing loads. A background sync returns
            // quietly.
            if (!shouldWait && force) {
                throw IOException("Pending orders snapshot unavailable")
            }
        } catch (e: Throwable) {
            // The IOException above also lands here, so the key is released on every exit path.
            pendingCache.remove("pending_orders")
            persistState()
            throw e
        }
        pendingCache.remove("pending_orders")
        persistState()
    }

    override suspend fun start() {
        val widgetPrefs = PendingOrdersWidgetPrefs()
        val appContext = appContextHolder.application.applicationContext
        val resourceHolder = appContext.userConfigStore
        resourceHolder.edit(
            NetworkEventReducer(
                widgetPrefs,
                null,
                28
            )
        )
        val range = PendingOrderFilters.digitRange
        val snapshot = PendingOrdersSnapshot(
            status = ViewState.LoggedOut,
            updatedAtEpochMs = System.currentTimeMillis()
        )
        saveSnapshot(
            snapshot, null, null
        )
    }

    /**
     * True only when there is an account with a non-blank password.
     */
    fun hasAccount(): Boolean {
        val z: Boolean
        if (accountSession.hasAccount()) {
            val s = accountSession.getPassword()
            if (s != null && !s.isBlank()) {
                z = false
                return !z
            }
        }
        z = true
        return !z
    }

    suspend fun persistState() {
        withContext(
            gb0.x1.b,
            OrderSyncLambda(this, null, 1)
        )
    }

    suspend fun isEnabled(): Boolean {
        return featureToggles.isWidgetActive("pending_orders") || premiumFlags.config.isEnabled.value
    }

    /**
     * Returns false only when the account stayed the same and neither load produced a snapshot.
     */
    suspend fun shouldRefresh(): Boolean {
        if (!hasAccount()) {
            val range = PendingOrderFilters.digitRange
            val snapshot = PendingOrdersSnapshot(
                status = ViewState.LoggedOut,
                updatedAtEpochMs = System.currentTimeMillis()
            )
            saveSnapshot(
                snapshot, null, null
            )
            return true
        }
        var password: String? = accountSession.getPassword()
        // Read again because the password can change after hasAccount checked it.
        if (password == null) {
            return true
        }
        // Read before loading so the save gets the value seen at the start of this refresh.
        var updatedAt = lastUpdateMillis.get()
        var snapshot: PendingOrdersSnapshot? = withTimeoutOrNull(
            probeTimeout,
            OrderSyncLambda(this, null, 0)
        )
        if (snapshot == null) {
            // The short probe gave nothing, so try again through the executor, passing
            // waitTimeout.
            snapshot = executor.use(
                PollRetryLambda(
                    this,
                    waitTimeout,
                    null
                )
            )
        }
        // Drop the result if the account changed while loading
        if (!hasAccount() || accountSession.getPassword() != password) {
            return true
        }
        if (snapshot != null) {
            saveSnapshot(snapshot, password, updatedAt)
        }
        return snapshot != null
    }

    suspend fun saveSnapshot(
        snapshot: PendingOrdersSnapshot,
        password: String?,
        updatedAt: Long?
    ) {
        withContext(
            gb0.x1.b,
            PendingSnapshotLambda(this, password, updatedAt, snapshot, null)
        )
    }

    companion object {
        const val ZERO: Int = 0
        val snapshotTimeout =
            30.seconds
        /**
         * The first attempt gets 2 seconds. The fallback gets waitTimeout, 20 seconds.
         */
        val probeTimeout =
            2.seconds
        val waitTimeout =
            20.seconds
        val retryInterval =
            1.seconds
    }
}
