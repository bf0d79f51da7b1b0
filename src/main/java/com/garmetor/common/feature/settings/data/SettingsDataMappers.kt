/*
 * Converts settings to and from DataStore preferences: apply writes a Toggle as a boolean and a
 * Selector as a string under the key's value, and each select overload reads back with the
 * matching key type and returns null when nothing is stored.
 */
package com.garmetor.common.feature.settings.data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.garmetor.common.feature.settings.domain.entity.Selector
import com.garmetor.common.feature.settings.domain.entity.Settings
import com.garmetor.common.feature.settings.domain.entity.Toggle

internal fun MutablePreferences.apply(settings: Settings) {
    // A Selector with no selection is written as an empty string rather than removed.
    when (settings) {
        is Toggle -> set(booleanPreferencesKey(settings.key.value), settings.isToggled)
        is Selector -> set(stringPreferencesKey(settings.key.value), settings.selected?.value.orEmpty())
    }
}

internal infix fun Preferences.select(key: Settings.Key.Selector): String? =
    this[stringPreferencesKey(key.value)]

internal infix fun Preferences.select(key: Settings.Key.Toggle): Boolean? =
    this[booleanPreferencesKey(key.value)]
