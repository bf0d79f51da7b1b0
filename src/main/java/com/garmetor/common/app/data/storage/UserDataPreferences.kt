/*
 * Gives each signed-in user a separate preferences DataStore, keyed by a numeric id read from the
 * session. Each user's file is named after that id, so user 42 gets "42_preferences". The data
 * flow follows session changes, while edit and get resolve the user once per call and do nothing
 * without a numeric id.
 */
package com.garmetor.common.app.data.storage

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStoreFile

import com.garmetor.core.data.storage.SessionStore
import com.garmetor.core.data.storage.UserPreferences
import com.garmetor.core.domain.di.AppScope
import com.garmetor.core.domain.scope.ApplicationContext
import com.garmetor.lib.annotation.SingleIn

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest

import me.tatarka.inject.annotations.Inject

import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding

@ContributesBinding(AppScope::class)
@SingleIn(AppScope::class)
@Inject
class UserDataPreferences(
    @ApplicationContext private val context: Context,
    private val sessionStore: SessionStore,
) : UserPreferences {

    /**
     * Caches one DataStore per user id, since DataStore forbids two active instances over the same
     * file.
     */
    private val userPreferences = ConcurrentHashMap<Long, DataStore<Preferences>>()

    /**
     * flatMapLatest switches to the new user's store whenever the session id changes and stops
     * collecting the previous one. A missing or non-numeric id emits nothing.
     */
    override val data: Flow<Preferences> = sessionStore
        .data { data -> data.read("id")?.toLongOrNull() }
        .filterNotNull()
        .flatMapLatest { userId -> getPreferences(userId).data }

    override suspend fun edit(transform: suspend (MutablePreferences) -> Unit) {
        // With no numeric id the edit is silently dropped.
        val userId = sessionStore.readName()?.toLongOrNull() ?: return

        getPreferences(userId).edit(transform)
    }

    override suspend fun <T> get(key: Preferences.Key<T>): T? {
        // Returns null both when there is no user and when the key is absent.
        val userId = sessionStore.readName()?.toLongOrNull() ?: return null

        return getPreferences(userId).data.firstOrNull()?.get(key)
    }

    private fun getPreferences(userId: Long): DataStore<Preferences> {
        return userPreferences.getOrPut(userId) {
            PreferenceDataStoreFactory
                .create(produceFile = { context.preferencesDataStoreFile("${userId}_preferences") })
        }
    }
}
