/*
 * Stores one boolean flag per instrument in a Preferences DataStore, keyed by the instrument's id;
 * reads take a single snapshot of the data flow, while writes go through an edit transaction on
 * the same store.
 */
package app.favorite

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import com.garmetor.jaldalia.app.CabinetApplicationDelegate
import kotlinx.coroutines.flow.firstOrNull
import featureflags.Identifiable

class FavoriteRepository(val application: CabinetApplicationDelegate) {

    /**
     * The delegate names the store's file with the given string and needs a Context receiver, so
     * it is read here on the application object.
     */
    private val Context.preferences: DataStore<Preferences> by preferencesDataStore("debug")

    val dataStore = application.preferences.data

    /**
     * Null when the flow ends without emitting or no flag was ever stored for this id, so callers
     * can tell an unset flag from false.
     */
    suspend fun isFavorite(instrument: Identifiable): Boolean? =
        dataStore.firstOrNull()?.get(booleanPreferencesKey(instrument.id))

    /**
     * Stores the flag under the instrument's id (the debug panel's feature switches write here).
     */
    suspend fun setFavorite(instrument: Identifiable, isFavorite: Boolean) {
        application.preferences.edit { it[booleanPreferencesKey(instrument.id)] = isFavorite }
    }
}
