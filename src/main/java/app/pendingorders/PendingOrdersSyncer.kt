/*
 * Keeps the pending orders widget's stored snapshot in step with the signed-in account. Fetch runs
 * two collectors side by side until both end. Update takes a shared "pending_orders" key so only
 * one sync runs at a time. While holding it, update loads a snapshot with a short probe, then a
 * longer wait, and persists state whenever it finishes. Every save goes through saveSnapshot. It
 * drops results whose session or start timestamp no longer match. Submit clears the widget's
 * config and stores a logged-out snapshot.
 */
package app.pendingorders

import app.gateway.SuspendGateway
import app.state6.ViewState
import app.store.StringSetStore
import app.trading.state.ChatRoomTracker
import app.ui.widgets.WidgetFlowCache
import app.ui.widgets.WidgetRefresher
import androidx.datastore.preferences.core.edit
import com.garmetor.common.feature.auth.domain.AuthSessionRepository
import com.garmetor.common.feature.widget.domain.WidgetSnapshotStore
import com.garmetor.core.data.storage.SessionStore
import com.garmetor.jaldalia.feature.widget.domain.pendingorders.entity.PendingOrdersSnapshot
import java.io.IOException
import java.util.concurrent.atomic.AtomicLong
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import ru.evlarex.lib.applifecycle.AppLifecycleEventsSource

class PendingOrdersSyncer(
    val sessionStore: PendingOrdersWidgetFactory,
    val orderRepository: WidgetSnapshotStore<PendingOrdersSnapshot>,
    val orderSource: WidgetRefresher,
    val pendingCache: StringSetStore,
    val accountSession: SessionStore,
    val settingsReader: AuthSessionRepository,
    val premiumFlags: AppLifecycleEventsSource,
    val executor: ChatRoomTracker,
    val featureToggles: WidgetFlowCache,
    val appContextHolder: PendingOrdersWidgetComponent
) : SuspendGateway {
    /**
     * Makes saveSnapshot's checks and its save one step, so two saves cannot interleave between
     * the check and the write.
     */
    val mutex = Mutex()
    /**
     * Read when a load starts and compared at save time. A different value means the load is stale
     * and its snapshot is discarded.
     */
    val lastUpdateMillis = AtomicLong()

    override suspend fun fetch() {
        coroutineScope {
            // coroutineScope makes fetch return only after both collectors finish. A failure in
            // one cancels the other.
            launch { OrderSyncLambda(this@PendingOrdersSyncer).stepCollectFlows() }
            launch { OrderSyncLambda(this@PendingOrdersSyncer).stepCollectPremium() }
        }
    }

    override suspend fun update(forceRefresh: Boolean) {
        // Another sync already holds the key
        if (!pendingCache.add("pending_orders")) {
            // A forced call that loses the race still persists state before returning.
            if (forceRefresh) {
                persistState()
            }
            return
        }
        val startMark = TimeSource.Monotonic.markNow()
        var shouldWait = false
        try {
            if (forceRefresh) {
                persistState()
            }
            // The || short-circuits, so nothing is loaded while the widget is inactive. shouldWait
            // is false only when a load ran and produced no snapshot.
            shouldWait = !isEnabled() ||
                shouldRefresh()
            if (forceRefresh) {
                // A forced sync lasts at least retryInterval
                delay(retryInterval - startMark.elapsedNow())
            }
            // Only a forced refresh reports an empty load as an error. An unforced one ends
            // quietly.
            if (!shouldWait && forceRefresh) {
                throw IOException("Pending orders snapshot unavailable")
            }
        } catch (e: Throwable) {
            // Any throwable, cancellation included, releases the key and persists state before
            // rethrowing, so later syncs are not locked out.
            pendingCache.remove("pending_orders")
            persistState()
            throw e
        }
        pendingCache.remove("pending_orders")
        persistState()
    }

    override suspend fun submit() {
        val appContext = appContextHolder.application.applicationContext
        val resourceHolder = PendingOrdersConfigStoreKt.getPendingOrdersWidgetUserConfigStore(appContext)
        // Signed out, the widget's configuration of the account goes with its snapshot.
        resourceHolder.edit { it.clear() }
        val snapshot = PendingOrdersSnapshot(
            status = ViewState.LoggedOut,
            updatedAtEpochMs = System.currentTimeMillis()
        )
        // Null password and timestamp skip both staleness checks, so the logged-out snapshot is
        // always written.
        saveSnapshot(
            snapshot, null, null
        )
    }

    /**
     * True only when a session exists and its token is non-blank.
     */
    fun hasAccount(): Boolean {
        val noAccount: Boolean
        if (accountSession.sessionExists()) {
            val password = accountSession.token
            if (password != null && !password.isBlank()) {
                noAccount = false
                return !noAccount
            }
        }
        noAccount = true
        return !noAccount
    }

    suspend fun persistState() {
        // NonCancellable lets the refresh finish even when update is being cancelled, as on its
        // catch path.
        withContext(NonCancellable) {
            OrderSyncLambda(this@PendingOrdersSyncer).stepRefresh()
        }
    }

    suspend fun isEnabled(): Boolean {
        return featureToggles.isWidgetActive("pending_orders")
    }

    suspend fun shouldRefresh(): Boolean {
        if (!hasAccount()) {
            val snapshot = PendingOrdersSnapshot(
                status = ViewState.LoggedOut,
                updatedAtEpochMs = System.currentTimeMillis()
            )
            saveSnapshot(
                snapshot, null, null
            )
            return true
        }
        // The token is captured before loading, so a session switch during the load can be
        // detected afterwards.
        var password: String? = accountSession.token
        if (password == null) {
            return true
        }
        // The timestamp is captured before loading and handed to saveSnapshot for its freshness
        // check.
        var updatedAt = lastUpdateMillis.get()
        var snapshot: PendingOrdersSnapshot? = withTimeoutOrNull(probeTimeout) {
            OrderSyncLambda(this@PendingOrdersSyncer).stepLoadAccount()
        }
        if (snapshot == null) {
            // The short probe gave nothing, so try again under the socket's lease, for up to
            // waitTimeout.
            snapshot = executor.use {
                withTimeoutOrNull(waitTimeout) { OrderSyncLambda(this@PendingOrdersSyncer).stepLoadAccount() }
            }
        }
        // Drop the result if the account changed while loading
        if (!hasAccount() || accountSession.token != password) {
            return true
        }
        if (snapshot != null) {
            saveSnapshot(snapshot, password, updatedAt)
        }
        // Reports whether a snapshot was loaded, even if saveSnapshot then discarded it as stale.
        return snapshot != null
    }

    suspend fun saveSnapshot(
        snapshot: PendingOrdersSnapshot,
        password: String?,
        updatedAt: Long?
    ) {
        withContext(NonCancellable) {
            mutex.withLock {
                // A null password skips the session check; otherwise the snapshot is dropped when
                // no one is signed in or the session changed.
                if (password != null && (!hasAccount() || accountSession.token != password)) return@withContext
                // A newer refresh, or no placed widget, makes the snapshot stale.
                if (updatedAt != null && (lastUpdateMillis.get() != updatedAt || !isEnabled())) return@withContext
                orderRepository.save(snapshot)
            }
        }
    }

    companion object {
        const val ZERO: Int = 0
        val snapshotTimeout =
            30.seconds
        val probeTimeout =
            2.seconds
        val waitTimeout =
            20.seconds
        /**
         * Minimum length of a forced update, enforced by the delay in update.
         */
        val retryInterval =
            1.seconds
    }
}
