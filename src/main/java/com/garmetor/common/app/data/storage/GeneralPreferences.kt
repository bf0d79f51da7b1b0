/*
 * App-wide preferences backed by one DataStore file named "general". Through AppPreferences it
 * exposes the live data flow, atomic edits and one-shot reads of a single key.
 */
package com.garmetor.common.app.data.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore

import com.garmetor.core.data.storage.AppPreferences
import com.garmetor.core.domain.di.AppScope
import com.garmetor.core.domain.scope.ApplicationContext
import com.garmetor.lib.annotation.SingleIn

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

import me.tatarka.inject.annotations.Inject

import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding

private const val GENERAL_PREFS_STORE = "general"

/**
 * The delegate keeps one DataStore per process for this file name, which DataStore requires
 * because two active instances over the same file fail at runtime.
 */
private val android.content.Context.preferences: DataStore<Preferences> by
    preferencesDataStore(
        name = GENERAL_PREFS_STORE,
    )

@ContributesBinding(AppScope::class)
@SingleIn(AppScope::class)
@Inject
public class GeneralPreferences(
    @param:ApplicationContext private val context: android.content.Context,
) : AppPreferences {

    override val data: Flow<Preferences> = context.preferences.data

    // DataStore applies the block atomically and suspends until the change is written.
    override suspend fun edit(block: suspend (MutablePreferences) -> Unit) {
        context.preferences.edit(block)
    }

    // Takes one snapshot of the data and returns null when the key is absent.
    override suspend fun <T> get(key: Preferences.Key<T>): T? {
        return context.preferences.data.firstOrNull()?.get(key)
    }
}
