/*
 * Builds the copy configuration screen state from a loaded investment and a decimal amount. The
 * investment's copyType decides which of volume and tradeVolumePercent is filled from copyValue,
 * and the other field falls back to its default. Take profit and stop loss keep their other
 * existing settings but get new amounts, enabled flags and increments for the investment's
 * currency. The whole copyingConfig is replaced, so earlier edits, including the copyOpenedTrades
 * toggle (always set to false), are discarded.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration

import androidx.compose.ui.text.input.TextFieldValue

import com.garmetor.common.domain.entity.money.Money
import com.garmetor.jaldalia.feature.traders.domain.entity.CopyType
import com.garmetor.jaldalia.feature.traders.domain.entity.Investment
import com.garmetor.jaldalia.feature.traders.ui.entity.CopyingConfiguration
import com.garmetor.jaldalia.feature.traders.ui.entity.defaultTradeVolumePercent
import com.garmetor.jaldalia.feature.traders.ui.entity.defaultVolume
import com.garmetor.uikit.component.textfield.toTextFieldValue

import java.math.BigDecimal

internal object InvestmentPairReducer : suspend (ViewState, Pair<Investment, BigDecimal>) -> ViewState {
	override suspend fun invoke(
		state: ViewState,
		result: Pair<Investment, BigDecimal>
	): ViewState {
		// From here on, result names the decimal, not the pair; it becomes the amount text.
		val (investment, result) = result
		val balance = result.toTextFieldValue()

		// For example, copyType FixedVolume with copyValue 50 puts the text for 50 in volume,
		// while tradeVolumePercent below gets its default text.
		val volume = when (investment.copyType) {
			CopyType.FixedVolume -> investment.copyValue.toTextFieldValue()
			else -> defaultVolume.toTextFieldValue()
		}

		val currency = investment.currency

		val tradeVolumePercent = when (investment.copyType) {
			CopyType.TradePercent -> investment.copyValue.toTextFieldValue()
			else -> defaultTradeVolumePercent.toTextFieldValue()
		}

		val copyType = investment.copyType

		// A null takeProfit shows the text "0" and disables the option; createAmountIncrements
		// then runs on the updated copy using the investment's currency.
		val takeProfit = state.copyingConfig.takeProfit.copy(
			amount = (investment.takeProfit?.toTextFieldValue() ?: TextFieldValue("0")),
			isEnabled = investment.takeProfit != null
		)
			.createAmountIncrements(investment.currency)

		val stopLoss = state.copyingConfig.stopLoss.copy(
			amount = (investment.stopLoss?.toTextFieldValue() ?: TextFieldValue("0")),
			isEnabled = investment.stopLoss != null
		)
			.createAmountIncrements(investment.currency)

		val isPause = investment.isPause

		// currentTakeProfit and currentStopLoss stay null when the investment has no such value;
		// otherwise each pairs the raw value with the investment's currency.
		return state.copy(
			userName = investment.username,
			copyingConfig = CopyingConfiguration(
				amount = balance,
				volume = volume,
				tradeVolumePercent = tradeVolumePercent,
				currency = currency,
				copyType = copyType,
				copyOpenedTrades = false,
				takeProfit = takeProfit,
				stopLoss = stopLoss,
				isPause = isPause
			),
			currentTakeProfit = investment.takeProfit?.let { value -> Money(value, investment.currency) },
			currentStopLoss = investment.stopLoss?.let { value -> Money(value, investment.currency) }
		)
	}
}
