/*
 * Immutable state for a copy-configuration screen: the load state, chart settings, the edited
 * copying configuration with its amount percent and error flag, current money values, progress
 * flags for updating and stopping, the selected tab and detail rows.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration

import androidx.compose.runtime.Immutable

import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartConfig
import com.garmetor.jaldalia.feature.traders.ui.entity.CopyingConfiguration
import com.garmetor.uikit.component.textfield.toBigDecimal

import java.math.BigDecimal

import ru.evlarex.resources.TextRef

@Immutable
data class ViewState(
    val loadState: ContentLoadState = ContentLoadState.NotStarted,
    val userName: String? = null,
    val chartConfig: ChartConfig,
    val copyingConfig: CopyingConfiguration = CopyingConfiguration(),
    val amountPercent: String? = null,
    val showAmountError: Boolean = false,
    val currentProfit: Money? = null,
    val currentTakeProfit: Money? = null,
    val currentStopLoss: Money? = null,
    val configurationUpdateInProgress: Boolean = false,
    val stopCopyingInProgress: Boolean = false,
    val selectedTab: Tab = Tab.Change,
    val details: List<InvestmentDetailsEntry> = emptyList(),
) {

    /**
     * Computed once when the object is built, so each copy() recomputes it; an amount that parses
     * to zero or less, or an error on take-profit or stop-loss, makes it false.
     */
    val isValid: Boolean = copyingConfig.amount.toBigDecimal() > BigDecimal.ZERO &&
        !copyingConfig.takeProfit.hasError &&
        !copyingConfig.stopLoss.hasError

    /**
     * The screen starts on Change by default.
     */
    enum class Tab {

        Change,
        Information;
    }

    /**
     * One row of details, pairing a title with its description text.
     */
    @Immutable
    data class InvestmentDetailsEntry(val title: TextRef, val description: TextRef)
}
