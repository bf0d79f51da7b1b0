/*
 * Abstracts a Preferences DataStore: data streams snapshots, edit mutates them, and get returns
 * one typed key's value or null.
 */
package com.garmetor.core.data.storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

interface UserPreferences {
    val data: Flow<Preferences>
    suspend fun edit(transform: suspend (MutablePreferences) -> Unit)
    suspend fun <T> get(key: Preferences.Key<T>): T?
}
