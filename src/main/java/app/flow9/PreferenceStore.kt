/*
 * Wraps the single app-wide DataStore named "general", reached through the application delegate,
 * with a flow of its data and suspend helpers to edit it and read one key.
 */
package app.flow9

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import com.garmetor.jaldalia.app.CabinetApplicationDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import storage.PreferenceStorage

class PreferenceStore(
    val app: CabinetApplicationDelegate,
) : PreferenceStorage {
    /**
     * The delegate creates the store lazily on first access from a Context receiver.
     */
    private val Context.preferences: DataStore<Preferences> by preferencesDataStore("general")

    val preferencesFlow: Flow<Preferences> = app.preferences.data

    suspend fun editPreferences(
        action: suspend MutablePreferences.() -> Unit,
    ) {
        app.preferences.edit(action)
    }

    suspend fun <T> readPreference(key: Preferences.Key<T>): T? {
        // Reads the first snapshot only, giving null when the key is absent.
        return app.preferences.data.firstOrNull()?.get(key)
    }

}
