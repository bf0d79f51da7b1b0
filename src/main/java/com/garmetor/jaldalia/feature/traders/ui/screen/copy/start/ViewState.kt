/*
 * Immutable screen state for starting to copy a trader, holding the trader, chart settings,
 * copying settings, error and progress flags, and currency.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.start

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartConfig
import com.garmetor.jaldalia.feature.traders.domain.entity.TraderDetails
import com.garmetor.jaldalia.feature.traders.ui.entity.CopyingConfiguration
import com.garmetor.uikit.component.textfield.toBigDecimal
import java.math.BigDecimal

@Immutable
data class ViewState(
    val trader: TraderDetails? = null,
    val chartConfig: ChartConfig,
    val copyingConfig: CopyingConfiguration = CopyingConfiguration(),
    val amountPercent: String? = null,
    val showAmountError: Boolean = false,
    val accountIsReadOnly: Boolean = false,
    val copyingActivationInProgress: Boolean = false,
    val currency: Currency
) {

    /**
     * Set once when the state is built, and copy() builds a new one, so it stays in step. An
     * amount of 5 with no take-profit or stop-loss error gives true; an amount of 0 gives false.
     */
    val isValid: Boolean = copyingConfig.amount.toBigDecimal() > BigDecimal.ZERO &&
        !copyingConfig.takeProfit.hasError &&
        !copyingConfig.stopLoss.hasError
}
