/*
 * Pairs a currency with a decimal, currency first, and changes neither value: it does no
 * conversion or rounding.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration

import com.garmetor.common.domain.entity.money.Currency

import java.math.BigDecimal

internal object CurrencyDecimalPairFunction : suspend (Currency, BigDecimal) -> Pair<Currency, BigDecimal> {
	override suspend fun invoke(currency: Currency, decimal: BigDecimal): Pair<Currency, BigDecimal> {
		return currency to decimal
	}
}
