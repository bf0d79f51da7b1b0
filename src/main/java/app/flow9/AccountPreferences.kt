/*
 * Keeps one preferences DataStore per account, keyed by the account name parsed as a Long. It
 * exposes the current account's data as a flow that switches stores when the account changes.
 * Reads and edits resolve the current account at call time and use the same cached store map, so
 * one id maps to one store instance here.
 */
package app.flow9

import account.AccountSource
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import java.util.concurrent.ConcurrentHashMap

@OptIn(ExperimentalCoroutinesApi::class)
class AccountPreferences(
    val context: Context,
    val accountProvider: AccountSource,
) {
    // One store per account id, created on first use.
    val storesById = ConcurrentHashMap<Long, DataStore<Preferences>>()

    /**
     * flatMapLatest drops the previous store's collection on each account change; a missing
     * account or a non-numeric name yields an empty flow that completes without emitting.
     */
    val currentPreferences: Flow<Preferences> =
        accountProvider
            .observeAccount { account -> account?.name }
            .map { name -> name?.toLongOrNull() }
            .flatMapLatest { id -> id?.let { storeForId(it).data } ?: emptyFlow() }

    suspend fun editCurrentPreferences(
        action: suspend MutablePreferences.() -> Unit,
    ) {
        // No account or a non-numeric name makes the edit a silent no-op.
        val accountId = accountProvider.currentAccount()?.name?.toLongOrNull() ?: return

        storeForId(accountId).edit(action)
    }

    suspend fun <T> readCurrentPreference(key: Preferences.Key<T>): T? {
        val accountId = accountProvider.currentAccount()?.name?.toLongOrNull() ?: return null

        // Takes only the first snapshot; gives null when the store is empty or the key is absent.
        return storeForId(accountId).data.firstOrNull()?.get(key)
    }

    fun storeForId(id: Long): DataStore<Preferences> =
        storesById.getOrPut(id) {
            PreferenceDataStoreFactory.create(
                produceFile = { context.preferencesDataStoreFile(id.toString()) },
            )
        }
}
