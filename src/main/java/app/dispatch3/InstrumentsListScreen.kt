/*
 * A screen node holding an AnalyticsTab, an Exchange and a TradeViewModel from app.trading3;
 * getRootComponent returns the view model, and equality and hashing fold all three fields in
 * order.
 */
package app.dispatch3

import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import app.trading3.TradeViewModel
import markets.AnalyticsTab
import markets.Exchange

class InstrumentsListScreen(
    val tab: AnalyticsTab,
    val stock: Exchange,
    val viewModel: TradeViewModel,
): AnimatedValueNode, ScreenComponent {
    override fun getRootComponent(): ViewModel {
        return viewModel
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstrumentsListScreen) return false
        if (tab != other.tab) return false
        if (stock != other.stock) return false
        if (viewModel != other.viewModel) return false
        return true
    }
    override fun hashCode(): Int {
        var result = tab.hashCode()
        result = 31 * result + stock.hashCode()
        // This equals 961*tab+31*stock+viewModel hash; hashes 1, 1 and 1 give 993.
        result = 31 * result + viewModel.hashCode()
        return result
    }
    override fun toString(): String {
        return "InstrumentsList(tab=$tab, stock=$stock, viewModel=$viewModel)"
    }
}
