/*
 * Pairs an investment with a decimal, investment first; this pair is the input type of
 * InvestmentPairReducer, which turns the decimal into amount text.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration

import com.garmetor.jaldalia.feature.traders.domain.entity.Investment

import java.math.BigDecimal

internal object InvestmentDecimalPairFunction : suspend (Investment, BigDecimal) -> Pair<Investment, BigDecimal> {
	override suspend fun invoke(
		investment: Investment,
		multiplier: BigDecimal
	): Pair<Investment, BigDecimal> =
		investment to multiplier
}
