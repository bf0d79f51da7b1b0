package com.garmetor.common.websocket.data

import androidx.datastore.preferences.core.stringPreferencesKey

private const val DEFAULT_INSTRUMENTS_TRADING_PERIOD = "1d"
private const val NODE_URL_KEY = "node_url"
private const val SECRET_KEY = "secretId"
private const val TRADING_STATISTICS_PERIOD_KEY = "period"

/**
 * This is the DataStore preferences key name. Renaming the string orphans any selection already
 * stored under the old name.
 */
private val selectedInstrumentsTradingPeriodKey =
    stringPreferencesKey("SELECTED_INSTRUMENTS_TRADING_PERIOD")
