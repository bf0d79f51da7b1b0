package com.garmetor.jaldalia.feature.trade.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringKey
import com.garmetor.core.domain.entity.ApiError

private const val JSON_OBJECT_NAME_PERIOD = "period"

val selectedInstrumentsTradingPeriodKey: Preferences.Key<String> = stringKey("SELECTED_INSTRUMENTS_TRADING_PERIOD")

val selectedInstrumentsTradingSortKey: Preferences.Key<String> = stringKey("SELECTED_INSTRUMENTS_TRADING_SORT")

private const val TRADE_MODE_NO = 0

private const val TRADE_MODE_LONG = 1

private const val TRADE_MODE_SHORT = 2

private const val TRADE_MODE_CLOSE = 3

private const val TRADE_CONFIRMED_STATUS = "confirmed"

/**
 * A null or blank message is stored as null, so the error never carries empty text.
 */
private fun socketError(message: String?) = ApiError.Generic(
    "SOCKET_ERROR",
    null,
    message.takeIf { !it.isNullOrBlank() },
    null,
)
