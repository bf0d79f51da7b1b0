package com.garmetor.jaldalia.feature.dashboard.data

import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * This is a Preferences DataStore key. Renaming the string orphans values already stored under it.
 */
private val selectedInstrumentsTradingPeriodKey = stringPreferencesKey("SELECTED_INSTRUMENTS_TRADING_PERIOD")
