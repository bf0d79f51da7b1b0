/*
 * Shared helpers for the trade data layer: DataStore keys for the chosen trading period and sort
 * of instruments, trade mode and status constants, a builder that wraps a socket message into a
 * generic API error, and a lookup that finds an order's trade in an init payload, searching the
 * account's own trades before the trades of investments.
 */
package com.garmetor.jaldalia.feature.trade.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.garmetor.common.websocket.data.entity.TradeNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.core.domain.entity.ApiError
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeOrder

private const val JSON_OBJECT_NAME_PERIOD = "period"

val selectedInstrumentsTradingPeriodKey: Preferences.Key<String> = stringPreferencesKey("SELECTED_INSTRUMENTS_TRADING_PERIOD")

val selectedInstrumentsTradingSortKey: Preferences.Key<String> = stringPreferencesKey("SELECTED_INSTRUMENTS_TRADING_SORT")

private const val TRADE_MODE_NO = 0

private const val TRADE_MODE_LONG = 1

private const val TRADE_MODE_SHORT = 2

private const val TRADE_MODE_CLOSE = 3

private const val TRADE_CONFIRMED_STATUS = "confirmed"

/**
 * A null or blank message becomes a null description, so callers still get the SOCKET_ERROR code
 * but no empty text.
 */
internal fun socketError(message: String?) = ApiError.Generic(
    "SOCKET_ERROR",
    null,
    message.takeIf { !it.isNullOrBlank() },
    null,
)

/**
 * The trade of the order among the account's trades, then among the trades of the copies the user
 * runs; with an account given, only a trade on that account.
 */
internal fun TradingInitNetworkModel.selectTrade(order: TradeOrder, accountId: AccountId? = null): TradeNetworkModel? =
    (account.trades.asSequence() + investments.asSequence().flatMap { it.trades.asSequence() })
        .firstOrNull { trade ->
            trade.order == order.value &&
                (accountId == null || (trade.server.toString() == accountId.server && trade.login.toString() == accountId.login))
        }
