/*
 * Reads a URL from the "api-config" preferences DataStore by taking the first emission of its data
 * flow and looking it up under AttributionKeys.url.
 */
package app.config4

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import app.config.ConfigSource
import app.flowutil.transformFlow
import kotlinx.coroutines.flow.firstOrNull

class ApiConfigStore(private val context: Context) : ConfigSource {

    private val Context.preferences: DataStore<Preferences> by preferencesDataStore("api-config")

    private val preferencesFlow = context.preferences.data

    private val cachedPreferences = preferencesFlow
        .transformFlow { it }

    suspend fun fetchUrl() : String? {
        // Null when the flow ends without emitting or the key is unset.
        val config = preferencesFlow.firstOrNull() ?: return null

        return config[AttributionKeys.url]
    }

}
