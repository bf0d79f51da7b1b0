/*
 * Declares a preferences store with a Flow of all stored values, a suspending read of one typed
 * key, and a suspending block that edits the mutable preferences.
 */
package com.garmetor.core.data.storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

interface AppPreferences {

    val data: Flow<Preferences>

    suspend fun <T> get(key: Preferences.Key<T>): T?

    suspend fun edit(block: suspend MutablePreferences.() -> Unit)
}
