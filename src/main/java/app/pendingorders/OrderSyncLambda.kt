package app.pendingorders

import app.auth.remote.DispatchingSuspendLambda
import app.auth.remote.FlowCombiner
import app.flow.FlowUtils
import app.belvara.IndexedTaggedFlow
import app.sync.WidgetUpdateCollector
import trading.FlowTransform

/**
 * Each step runs one piece of the pending-order sync against the owner's sources.
 */
class OrderSyncLambda(
    val owner: PendingOrdersSyncer
) {
    suspend fun stepLoadAccount(): Any? {
        // Suspends until the session flow emits, then returns that first value.
        return FlowUtils.first(owner.sessionStore.session)
    }

    suspend fun stepRefresh() {
        owner.orderSource.refreshWidget("pending_orders")
    }

    suspend fun stepPersist() {
        owner.persistState()
    }

    suspend fun stepCollectFlows() {
        FlowUtils.collectTo(
            FlowUtils.asFlow(
                FlowCombiner(
                    FlowUtils.asFlow(IndexedTaggedFlow(owner.settingsReader.settings, 24)),
                    owner.premiumFlags.state,
                    CacheEntry(3, null, 0),
                    1
                )
            ),
            DispatchingSuspendLambda(owner, null, 14)
        )
    }

    suspend fun stepCollectPremium() {
        // Premium flag states pass through a buffer of one before they are collected into widget
        // updates.
        val flow = FlowUtils.buffered(owner.premiumFlags.state, 1)
        flow.collect(FlowTransform(WidgetUpdateCollector(4, owner), 21))
    }
}
