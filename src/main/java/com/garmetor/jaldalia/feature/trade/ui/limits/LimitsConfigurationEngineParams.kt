/*
 * Holds the per-instance inputs of a LimitsConfigurationEngine: limit type, symbol and direction,
 * starting trade and price values, the optional account, group and order, and the scope its flows
 * run in.
 */
package com.garmetor.jaldalia.feature.trade.ui.limits

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.input.TextFieldValue

import com.garmetor.core.domain.entity.AccountId
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeLimit
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeOrder

import kotlinx.coroutines.CoroutineScope

/**
 * initialPrice decides the starting threshold. accountId and group form the instrument key only
 * when both are set.
 */
@Immutable
data class LimitsConfigurationEngineParams(
    val type: TradeLimit.Type,
    val initialPrice: TextFieldValue?,
    val symbol: Symbol,
    val isActive: Boolean,
    val direction: ActiveTrade.Instrument.Direction,
    val initialTradeMode: ActiveTrade.Instrument.Mode,
    val initialTradeVolume: TextFieldValue,
    val accountId: AccountId?,
    val group: String?,
    val order: TradeOrder?,
    val initialTradeOpeningPrice: TextFieldValue?,
    val coroutineScope: CoroutineScope
)
