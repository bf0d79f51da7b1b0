package com.garmetor.common.feature.toggle.debug

import android.content.Context
import android.content.SharedPreferences
import com.garmetor.common.feature.toggle.entity.Feature
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Keeps the debug screen's toggles in the app's preferences, one key per feature; a feature never
 * toggled there has no key and reads as null.
 */
class PreferencesDebugConfigRepository(context: Context) : DebugConfigRepository {
    private val preferences = context.getSharedPreferences("debug_features", Context.MODE_PRIVATE)

    private val Feature.key: String get() = toString()

    override suspend fun set(feature: Feature, isEnabled: Boolean) {
        preferences.edit().putBoolean(feature.key, isEnabled).apply()
    }

    override suspend fun readIsEnabled(feature: Feature): Boolean? = readNow(feature)

    override fun isEnabled(feature: Feature): Flow<Boolean?> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == feature.key) trySend(readNow(feature))
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        send(readNow(feature))
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.distinctUntilChanged()

    private fun readNow(feature: Feature): Boolean? =
        if (preferences.contains(feature.key)) preferences.getBoolean(feature.key, false) else null
}
