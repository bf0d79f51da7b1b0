/*
 * Tracks one-time events for both preference stores by appending each sent key to one shared
 * string preference and searching that string.
 */
package com.garmetor.core.data.storage

import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// Keys of already sent events, stored appended to one another in a single string preference.
private val prefKeySentOneTimeEvents = stringPreferencesKey("one_time_events_key")

fun AppPreferences.isOneTimeEventSent(
    key: String
): Flow<Boolean> = data.map { (it[prefKeySentOneTimeEvents] ?: "").contains(key) }

suspend fun AppPreferences.oneTimeEvent(
    key: String,
    action: suspend () -> Unit
) {
    val sentEvents = get(prefKeySentOneTimeEvents) ?: ""
    if (sentEvents.contains(key))
        return

    action()
    // Runs only after action returns, so if action throws, nothing is recorded and the next call
    // retries it.
    edit { set(prefKeySentOneTimeEvents, sentEvents + key) }
}

fun UserPreferences.isOneTimeEventSent(
    key: String
): Flow<Boolean> = data.map { (it[prefKeySentOneTimeEvents] ?: "").contains(key) }

suspend fun UserPreferences.oneTimeEvent(
    key: String,
    action: suspend () -> Unit = {},
) {
    val sentEvents = get(prefKeySentOneTimeEvents) ?: ""
    if (sentEvents.contains(key))
        return

    action()
    edit { it.set(prefKeySentOneTimeEvents, sentEvents + key) }
}
