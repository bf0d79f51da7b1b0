/*
 * Builds a copy of a balance with every money field re-priced into one target currency, using a
 * snapshot of quotes keyed by string.
 */
package com.garmetor.jaldalia.feature.account.data

import com.garmetor.common.domain.entity.Balance
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.websocket.data.calculation.convert
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel

internal class BalanceInCurrencyConverter(
    private val balance: Balance,
    private val currency: Currency
) {

    suspend operator fun invoke(quotes: Map<String, QuoteNetworkModel>): Balance {
        // Fields other than these five stay as they are in the copy.
        return balance.copy(
            total = balance.total.convert(currency, quotes),
            invested = balance.invested.convert(currency, quotes),
            available = balance.available.convert(currency, quotes),
            profit = quotes.convert(balance.total.currency.code, currency.code, balance.profit),
            creditBalance = balance.creditBalance.convert(currency, quotes)
        )
    }
}
