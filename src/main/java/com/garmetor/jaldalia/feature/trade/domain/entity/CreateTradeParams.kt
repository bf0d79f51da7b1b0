/*
 * Carries the inputs for opening a trade as one immutable value; the symbol, stop-loss and
 * take-profit may be null, while volume and the three prices are exact decimals.
 */
package com.garmetor.jaldalia.feature.trade.domain.entity

import androidx.compose.runtime.Immutable

import com.garmetor.core.domain.entity.AccountId
import com.garmetor.core.domain.entity.Symbol

import java.math.BigDecimal

@Immutable
data class CreateTradeParams(
    val account: AccountId,
    val symbol: Symbol?,
    val volume: BigDecimal,
    val direction: ActiveTrade.Instrument.Direction,
    val mode: ActiveTrade.Instrument.Mode,
    val openingPrice: BigDecimal,
    val bid: BigDecimal,
    val ask: BigDecimal,
    val stopLoss: BigDecimal?,
    val takeProfit: BigDecimal?,
)
