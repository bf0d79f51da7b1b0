/*
 * Reducer that refreshes the profit figure and the details from an updated investment and leaves
 * the copy configuration untouched. Profit is shown in the investment's own currency, and the
 * details come from the readDetails mapper.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration

import com.garmetor.common.domain.entity.money.Money
import com.garmetor.jaldalia.feature.traders.domain.entity.Investment
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration.mappers.readDetails

internal class InvestmentProfitUpdate : suspend (ViewState, Investment) -> ViewState {

	override suspend fun invoke(state: ViewState, investment: Investment): ViewState {
		return state.copy(
			currentProfit = Money(amount = investment.profit, currency = investment.currency),
			details = investment.readDetails()
		)
	}
}
