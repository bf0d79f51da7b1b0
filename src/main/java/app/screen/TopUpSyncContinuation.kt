/*
 * Bundles a state sink and source, a registry and a trade screen; sync detaches the source's
 * subscribers from the sink, then unregisters the screen's FlowAnimations tag with its selection.
 */
package app.screen

import app.flow.FlowAnimations
import app.registry.ViewModelRegistry
import app.state2.StateSource
import app.state2.ViewModelState
import app.trade.ui.TradeScreen

internal class TopUpSyncContinuation(
    val sink: StateSource,
    val source: ViewModelState,
    val syncer: ViewModelRegistry,
    val request: TradeScreen,
    val caseIndex: Int
) {
    suspend fun sync() {
        sink.removeSubscriber(source.subscribers)
        // Tag and selection are read when sync runs, so unregister gets the screen's values as
        // they stand at that moment.
        val tag = FlowAnimations[request]
        val selected = request.selected
        syncer.unregister(tag, selected)
    }
}
