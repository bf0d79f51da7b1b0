/*
 * Carries the orders to cancel together with the trade view model that handles the cancel screen.
 */
package app.navigation3

import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import app.screen2.TradeViewModel

data class CancelAllOrdersView(
    val orders: List<*>,
    val viewModel: TradeViewModel
) : Presenter, ScreenComponent {
    override fun getRootComponent(): ViewModel = viewModel

    /**
     * The text uses the CancelAllPendingOrders label, as the destination does.
     */
    override fun toString(): String = "CancelAllPendingOrders(orders=$orders, viewModel=$viewModel)"
}
