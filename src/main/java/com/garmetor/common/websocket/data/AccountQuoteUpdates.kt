/*
 * Builds an AccountNetworkModel by passing the trading init data and the string-keyed quotes
 * unchanged to account, giving this package one internal entry point.
 */
package com.garmetor.common.websocket.data

import com.garmetor.common.websocket.data.calculation.account
import com.garmetor.common.websocket.data.entity.AccountNetworkModel
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel

internal fun accountQuoteUpdates(
    tradingInit: TradingInitNetworkModel,
    quotes: Map<String, QuoteNetworkModel>
): AccountNetworkModel {
    return account(tradingInit, quotes)
}
