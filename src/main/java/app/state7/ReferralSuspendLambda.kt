/*
 * Builds a flow from the owner's store updates by passing them to transformFlow with a
 * SuspendLookup, wraps that flow in a SwitchedFlowCollector, and emits every value it produces
 * into the given collector. Nothing is stored between invocations, so each call builds a fresh
 * flow.
 */
package app.state7

import app.feature.SwitchedFlowCollector
import app.flowutil.transformFlow
import app.lookup.SuspendLookup
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Forwards the owner's mapped updates to the collector; the variants differ only in the mapping lambda.
internal class ReferralSuspendLambda(
    private val variant: Int,
    private val owner: TransferViewModel,
) : suspend (FlowCollector<Any?>, Unit) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<Any?>,
        value: Unit,
    ) {
        // Variant 0 passes 29 as the lookup's last argument. Any other variant, negative values
        // included, passes 28.
        when (variant) {
            0 -> {
                val flow = transformFlow(
                    owner.dependencies.store.updates,
                    SuspendLookup(2, null, 29)
                )
                val switchedFlowCollector = SwitchedFlowCollector(flow, 8)
                // emitAll collects the wrapped flow into this collector and suspends until that
                // flow completes or the coroutine is cancelled.
                collector.emitAll(switchedFlowCollector)
            }
            else -> {
                val flow = transformFlow(
                    owner.dependencies.store.updates,
                    SuspendLookup(2, null, 28)
                )
                val switchedFlowCollector = SwitchedFlowCollector(flow, 8)
                collector.emitAll(switchedFlowCollector)
            }
        }
    }
}
