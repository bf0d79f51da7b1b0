/*
 * Returns the currency of an investment; although it is a suspend function, its body has no
 * suspension point.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration

import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.jaldalia.feature.traders.domain.entity.Investment

internal object InvestmentCurrencyFunction : suspend (Investment) -> Currency {

	override suspend fun invoke(investment: Investment): Currency {
		return investment.currency
	}
}
