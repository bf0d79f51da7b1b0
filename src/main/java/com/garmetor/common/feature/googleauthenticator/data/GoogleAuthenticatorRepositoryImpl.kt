package com.garmetor.common.feature.googleauthenticator.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey

/**
 * These names are the stored DataStore keys; renaming one loses values already saved under it.
 */
private val OPEN_GOOGLE_2F: Preferences.Key<Boolean> = booleanPreferencesKey("OPEN_GOOGLE_2F")

private val LAST_SHOWING: Preferences.Key<Long> = longPreferencesKey("LAST_SHOWING")

private val NUMBER_OF_IMPRESSIONS: Preferences.Key<Int> = intPreferencesKey("NUMBER_OF_IMPRESSIONS")
