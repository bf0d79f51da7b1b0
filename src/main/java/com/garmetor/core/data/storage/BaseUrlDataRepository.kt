/*
 * Persists the selected API base URL in a DataStore file named api-config. The set method stores
 * the environment's url string under apiPreferenceKey. The current flow reads that same key back
 * and maps it to Prod or Staging by comparing url strings, emitting only when the result changes.
 */
package com.garmetor.core.data.storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import com.garmetor.core.domain.configuration.BaseUrlRepository
import com.garmetor.core.domain.configuration.Environment
import com.garmetor.core.domain.di.AppScope
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.domain.scope.ApplicationContext
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import me.tatarka.inject.annotations.Inject
import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding

@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
class BaseUrlDataRepository @Inject constructor(
    @ApplicationContext private val context: Context
) : BaseUrlRepository {

    /**
     * DataStore allows only one active store per file in a process, so the app-scoped single
     * instance of this class matters: the delegate opens the store for this file name.
     */
    private val Context.preferences: DataStore<Preferences> by preferencesDataStore(name = "api-config")

    private val data = context.preferences.data

    // Maps the stored URL back to a known environment, or null if it matches none
    override val current: Flow<Environment?> = data.mapDistinctChanges {
        when (it[apiPreferenceKey]) {
            Environment.Prod.url -> Environment.Prod
            Environment.Staging.url -> Environment.Staging
            else -> null
        }
    }

    /**
     * Returns the stored string as is, even when it matches no known environment, and null when
     * nothing has been saved.
     */
    override suspend fun read(): String? = data.firstOrNull()?.get(apiPreferenceKey)

    override suspend fun set(url: Environment) {
        context.preferences.edit { preferences -> preferences[apiPreferenceKey] = url.url }
    }
}
