/*
 * Adds a TradeLimitsFeature to the trader, StopOrderType and clearButtonEnabled flag of
 * CopyingLimitsAction, and getRootComponent returns it as the root ViewModel of this
 * ScreenComponent. All four fields take part in equals and in the hash.
 */
package app.zalmevik.state

import app.cabinet.copying.TradeLimitsFeature
import app.ralvovo.model.StopOrderType
import app.ralvovo.model.Trader2
import app.coroutine.ViewModel
import app.navigation9.ScreenComponent

class CopyingLimitsWithViewModel(
    val trader: Trader2,
    val type: StopOrderType,
    val clearButtonEnabled: Boolean,
    val viewModel: TradeLimitsFeature,
) : FilterMarker, ScreenComponent {

    override fun getRootComponent(): ViewModel = viewModel

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CopyingLimitsWithViewModel) return false

        if (trader != other.trader) return false
        if (type != other.type) return false
        if (clearButtonEnabled != other.clearButtonEnabled) return false
        if (viewModel != other.viewModel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = trader.hashCode()
        result = 31 * result + type.hashCode()
        // Example: with a trader hash of 1 and a type hash of 2 the running value is 33, and a
        // true flag makes it 31 * 33 + 1231 = 2254 before the viewModel hash is folded in.
        result = 31 * result + clearButtonEnabled.hashCode()
        result = 31 * result + viewModel.hashCode()
        return result
    }

    override fun toString(): String {
        return "CopyingLimits(trader=$trader, type=$type, " +
                "clearButtonEnabled=$clearButtonEnabled, viewModel=$viewModel)"
    }

}
