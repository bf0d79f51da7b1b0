/*
 * Carries the trade, TradeAction tab and group string together with a PositionViewModel, which is
 * presented as the root ViewModel of a ScreenComponent marked as FilterMarker. Unlike
 * ChangeTradeGroup, this class takes trade as a Position directly.
 */
package app.zalmevik.state

import app.chart.flow.TradeAction
import app.chart.flow.PositionViewModel
import app.chart.model.Position
import app.coroutine.ViewModel
import app.navigation9.ScreenComponent

class ChangeTradeWithViewModel(
    val trade: Position,
    val tab: TradeAction,
    val group: String,
    val viewModel: PositionViewModel,
) : FilterMarker, ScreenComponent {

    override fun getRootComponent(): ViewModel = viewModel

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeTradeWithViewModel) return false

        if (trade != other.trade) return false
        if (tab != other.tab) return false
        if (group != other.group) return false
        if (viewModel != other.viewModel) return false

        return true
    }

    override fun hashCode(): Int {
        // All four fields feed the hash in order, which keeps it consistent with equals: any pair
        // that is equal yields the same value.
        var result = trade.hashCode()
        result = 31 * result + tab.hashCode()
        result = 31 * result + group.hashCode()
        result = 31 * result + viewModel.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChangeTrade(trade=$trade, tab=$tab, group=$group, viewModel=$viewModel)"
    }

}
