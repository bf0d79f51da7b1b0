/*
 * Holds the initial trading snapshot decoded from a socket response and builds symbol lookup maps
 * from its nested instruments table, keyed by server string and then group. All three maps are
 * computed once, at construction, from that table. selectInstrument checks them in a fixed order,
 * so entries for the account's own server and group win over the all-servers fallback.
 */
package com.garmetor.common.websocket.data.entity

import com.garmetor.common.websocket.data.serializer.InstrumentsSerializer
import com.garmetor.common.websocket.data.serializer.QuotesSerializer
import app.model.InvestmentNetworkFilters
import kotlinx.serialization.Serializable

@Serializable
data class TradingInitNetworkModel(
    val account: AccountNetworkModel,
    val investments: List<InvestmentNetworkModel>,
    @Serializable(with = QuotesSerializer::class)
    val quotes: QuotesNetworkModel,
    @Serializable(with = InstrumentsSerializer::class)
    val instruments: InstrumentsNetworkModel,
    val favorite: List<String>
) : WebSocketResponse {

    /**
     * Empty when the account's server or group has no entry; if two instruments share a symbol,
     * the later one in the list wins.
     */
    val accountInstruments: Map<String, InstrumentNetworkModel> =
        instruments.instruments[account.server.toString()]
            ?.get(account.group)
            ?.associateBy { it.symbol }
            ?: emptyMap()

    /**
     * Sorting comes before deduplication, so distinctBy keeps the first instrument per
     * symbolOriginal in the filter's order.
     */
    val uniqueInstruments: Map<String, InstrumentNetworkModel> =
        instruments.instruments[account.server.toString()]
            ?.get(account.group)
            ?.sortedWith(InvestmentNetworkFilters.filter)
            ?.distinctBy { it.symbolOriginal }
            ?.associateBy { it.symbol }
            ?: emptyMap()

    // Instruments of every server and group, keyed by symbol
    val allInstruments: Map<String, InstrumentNetworkModel> =
        instruments.instruments
            .flatMap { it.value.values }
            .flatten()
            .associateBy { it.symbol }

    // Looks the symbol up in the unique, then account, then all instruments
    fun selectInstrument(symbol: String) =
        uniqueInstruments[symbol] ?: accountInstruments[symbol] ?: allInstruments[symbol]
}
