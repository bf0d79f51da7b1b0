package com.garmetor.common.feature.toggle.debug

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import com.garmetor.common.feature.toggle.entity.Feature
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

private val Context.debugFeatures: DataStore<Preferences> by preferencesDataStore("debug-features")

/**
 * Debug overrides of the feature toggles, kept in the app's preferences under each feature's
 * name; a feature that was never set reads as null.
 */
class PreferencesDebugConfigRepository(context: Context) : DebugConfigRepository {

    private val dataStore = context.debugFeatures

    private fun Feature.prefKey() = booleanPreferencesKey(toString())

    override suspend fun set(feature: Feature, isEnabled: Boolean) {
        dataStore.edit { it[feature.prefKey()] = isEnabled }
    }

    override fun isEnabled(feature: Feature): Flow<Boolean?> =
        dataStore.data.map { it[feature.prefKey()] }

    override suspend fun readIsEnabled(feature: Feature): Boolean? = isEnabled(feature).first()
}
