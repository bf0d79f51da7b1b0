/*
 * Computes the money value of one point for a fixed trading volume. The raw cost from onePointCost
 * is divided by the account factor, then normalised and paired with the account's currency.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.websocket.data.calculation.onePointCost
import com.garmetor.common.websocket.data.entity.InstrumentDetails
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.core.domain.safeDivide

import java.math.BigDecimal
import java.math.RoundingMode

internal class OnePointCostCalculator(
    private val trading: TradingInitNetworkModel,
    private val volume: BigDecimal,
) {
    suspend operator fun invoke(
        details: InstrumentDetails,
        quotes: Map<String, QuoteNetworkModel>,
    ): Money {
        // A null isCent counts as a non-cent account, both here and in the scale check below.
        val currency = Currency.fromCode(
            trading.account.currency,
            100,
            trading.account.isCent ?: false,
        )

        val rawCost = details.onePointCost(
            quotes,
            volume,
            trading.account.currency,
        )
        // The division keeps the raw cost's scale. A zero result becomes plain BigDecimal.ZERO,
        // and other results drop trailing zeros, so 12.3400 divided by 10 gives 1.2340 and then
        // 1.234.
        val onePointCost = rawCost.safeDivide(trading.account.factor, rawCost.scale())
            .let { value ->
                if (value.signum() == 0) BigDecimal.ZERO else value.stripTrailingZeros()
            }
            .let { value ->
                // Non-cent accounts show at least two decimal places
                if (value.scale() < 2 && trading.account.isCent != true) {
                    // For example, 5 becomes 5.00 and 1.5 becomes 1.50, while 1.234 keeps its
                    // three places.
                    value.setScale(2, RoundingMode.HALF_UP)
                } else {
                    value
                }
            }

        return Money(onePointCost, currency)
    }
}
