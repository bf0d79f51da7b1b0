/*
 * Bundles the fields of a trade update request; stop loss, take profit and trailing stop may each
 * be null.
 */
package com.garmetor.jaldalia.feature.trade.domain.entity

import androidx.compose.runtime.Immutable

import com.garmetor.core.domain.entity.AccountId

import java.math.BigDecimal

/**
 * Compose treats instances as unchanging, so changed values must be passed as new copies.
 */
@Immutable
data class UpdateTradeParams(
    val accountId: AccountId,
    val orderId: String,
    val volume: BigDecimal,
    val openingPrice: BigDecimal,
    val direction: ActiveTrade.Instrument.Direction,
    val mode: ActiveTrade.Instrument.Mode,
    val stopLossClosePrice: BigDecimal?,
    val takeProfitClosePrice: BigDecimal?,
    val trailingStopParams: UpdateTrailingStopParams?,
)
