/*
 * Holds pending orders with a TradeViewModel as a screen node that exposes the view model through
 * getRootComponent; equality and hashing cover the list and the view model.
 */
package app.dispatch3

import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import app.screen2.TradeViewModel

class CancelAllPendingOrdersScreen(
    val orders: List<OpenOrder>,
    val viewModel: TradeViewModel,
): AnimatedValueNode, ScreenComponent {
    override fun getRootComponent(): ViewModel {
        return viewModel
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CancelAllPendingOrdersScreen) return false
        if (orders != other.orders) return false
        if (viewModel != other.viewModel) return false
        return true
    }
    override fun hashCode(): Int {
        // List equality follows element order, so reordering distinct orders makes the screens
        // unequal.
        var result = orders.hashCode()
        result = 31 * result + viewModel.hashCode()
        return result
    }
    override fun toString(): String {
        return "CancelAllPendingOrders(orders=$orders, viewModel=$viewModel)"
    }

}
