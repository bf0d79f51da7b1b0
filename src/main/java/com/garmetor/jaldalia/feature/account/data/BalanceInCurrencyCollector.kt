/*
 * Turns one fixed balance into a stream of that balance in the chosen currency, re-priced against
 * each quote map from the repository's websocket source.
 */
package com.garmetor.jaldalia.feature.account.data

import com.garmetor.common.domain.entity.Balance
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.core.domain.mapDistinctChanges
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class BalanceInCurrencyCollector(
    private val repository: AccountsDataRepository,
    private val currency: Currency
) {

    suspend operator fun invoke(collector: FlowCollector<Balance>, balance: Balance) {
        // emitAll suspends until the quote flow completes, so this call keeps running while quotes
        // keep arriving.
        collector.emitAll(
            repository.webSocketEventSource.quotes.mapDistinctChanges { quotes ->
                BalanceInCurrencyConverter(balance, currency).invoke(quotes)
            }
        )
    }
}
