/*
 * Holds one immutable snapshot of the copy-trading screen for the section renderer.
 * `isValidConfig` is derived once from the copying configuration when each instance is built.
 */
package app.pelrario

import app.copy.config.CopyingConfiguration
import app.menu.MenuMarker
import app.numbers.parseDecimalOrZero
import chart.model.ChartConfig
import currency2.Money
import java.math.BigDecimal

data class ViewState(
    val loadState: MenuMarker,
    val userName: String?,
    val chartConfig: ChartConfig,
    val copyingConfig: CopyingConfiguration,
    val amountPercent: String?,
    val showAmountError: Boolean,
    val currentProfit: Money?,
    val currentTakeProfit: Money?,
    val currentStopLoss: Money?,
    val configurationUpdateInProgress: Boolean,
    val stopCopyingInProgress: Boolean,
    val selectedTab: DeletedTradeNetworkModelCompanion,
    val details: List<Any>
) {
    /**
     * Because this property sits outside the constructor, it is left out of `equals` and `copy`
     * recomputes it. For example, amount "10" with neither limit in error gives true, while amount
     * "0" gives false.
     */
    val isValidConfig: Boolean = parseDecimalOrZero(this.copyingConfig.amount) > BigDecimal.ZERO &&
            this.copyingConfig.takeProfit.hasError == false &&
            this.copyingConfig.stopLoss.hasError == false
}
