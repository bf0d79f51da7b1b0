package app.pendingorders

import com.garmetor.common.feature.auth.domain.entity.AuthSession
import com.garmetor.jaldalia.feature.widget.domain.pendingorders.entity.PendingOrdersSnapshot
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withTimeoutOrNull
import ru.evlarex.lib.applifecycle.AppLifecycleEvent

/**
 * Each step runs one piece of the pending-order sync against the owner's sources.
 */
class OrderSyncLambda(
    val owner: PendingOrdersSyncer
) {
    suspend fun stepLoadAccount(): PendingOrdersSnapshot {
        // Suspends until the socket's orders and quotes give a snapshot, then returns that first one.
        return owner.sessionStore.widgetState.first()
    }

    suspend fun stepRefresh() {
        owner.orderSource.refreshWidget("pending_orders")
    }

    suspend fun stepPersist() {
        owner.persistState()
    }

    suspend fun stepCollectFlows() {
        // The widget loads again whenever a user signs in or out; a load still running when the
        // session changes again is cancelled.
        owner.settingsReader.session
            .map { (it as? AuthSession.Active)?.token }
            .distinctUntilChanged()
            .collectLatest { owner.update(false) }
    }

    suspend fun stepCollectPremium() {
        // Each time the app leaves the foreground the widget takes the orders that the socket holds
        // then; the events pass through a buffer of one.
        owner.premiumFlags.events.buffer(1).filter { it == AppLifecycleEvent.MovedToBackground }.collect {
            if (!owner.hasAccount()) return@collect
            val password = owner.accountSession.token ?: return@collect
            // The revision is captured before the load, and the snapshot is saved under it.
            val updatedAt = owner.lastUpdateMillis.get()
            val snapshot = withTimeoutOrNull(PendingOrdersSyncer.snapshotTimeout) { stepLoadAccount() } ?: return@collect
            owner.saveSnapshot(snapshot, password, updatedAt)
            // The widget is redrawn only after a snapshot has been saved.
            owner.persistState()
        }
    }
}
