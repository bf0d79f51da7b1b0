/*
 * Orders instruments so that those with a non-zero tradeMode come first, and within each group
 * those whose symbol equals symbolOriginal come first.
 */
@file:JvmName("TradingInitNetworkModelKt")

package com.garmetor.common.websocket.data.entity

val instrumentsComparator = Comparator<InstrumentNetworkModel> { a, b ->
    val comparatorTradeOnly =
        compareBy<InstrumentNetworkModel> {
            // Boolean keys sort false before true, so tradeMode 0 goes last.
            it.tradeMode == 0
        }

    val comparatorSymbolOriginal =
        compareBy<InstrumentNetworkModel> {
            it.symbol != it.symbolOriginal
        }

    comparatorTradeOnly.then(comparatorSymbolOriginal).compare(a, b)
}
