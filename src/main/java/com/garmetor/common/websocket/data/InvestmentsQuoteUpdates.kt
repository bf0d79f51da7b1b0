package com.garmetor.common.websocket.data

import com.garmetor.common.websocket.data.calculation.investments
import com.garmetor.common.websocket.data.entity.InvestmentNetworkModel
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel

/**
 * Returns investments.
 *
 * @param [tradingInit] trading init data.
 * @param [quotes] trading quotes.
 *
 * @return investments.
 */
private suspend fun investmentsQuoteUpdates(
  tradingInit: TradingInitNetworkModel?,
  quotes: Map<String, QuoteNetworkModel>
): List<InvestmentNetworkModel> = tradingInit.investments(quotes)
