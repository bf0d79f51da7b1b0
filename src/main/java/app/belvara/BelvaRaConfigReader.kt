package app.belvara

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.widget.config.BelvaRaWidgetUserConfig
import com.garmetor.jaldalia.app.CabinetApplicationDelegate
import kotlinx.coroutines.flow.first

/**
 * Reads mini-chart user settings from DataStore.
 */
public class BelvaRaConfigReader(
    val appDelegate: CabinetApplicationDelegate
) {
    val configHolder = jb0.u_2.p(
        IndexedTaggedFlow(
            upstream = getDataStore().data,
            stage = 0
        )
    )

    fun getDataStore(): DataStore<Preferences> {
        return appDelegate.applicationContext.dataStore
    }

    /**
     * Reads the current preferences once. symbol is null when the key is unset, and blank values
     * are left for callers to normalize.
     */
    suspend fun loadConfig(): BelvaRaWidgetUserConfig {
        val prefs = getDataStore().data.first()
        val symbol = prefs[symbolKey]

        return BelvaRaWidgetUserConfig(
            symbol = symbol
        )
    }
}
