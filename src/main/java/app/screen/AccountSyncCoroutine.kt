/*
 * Stores the request's selected value in the registry under the name FlowAnimations derives from
 * that request.
 */
package app.screen

import app.flow.FlowAnimations
import app.registry.ViewModelRegistry
import app.trade.ui.TradeScreen

class AccountSyncCoroutine(
    private val store: ViewModelRegistry,
    private val request: TradeScreen,
) {
    suspend fun run() {
        val name = FlowAnimations.animationName(request)

        val selected = request.selected

        store.register(name, selected)
    }
}
