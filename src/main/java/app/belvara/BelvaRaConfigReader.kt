/*
 * Turns the mini-chart preferences DataStore into BelvaRaWidgetUserConfig values, either as a
 * continuous flow or as a single read. Both paths read the same symbolKey entry from the store
 * that getDataStore returns for the application context.
 */
package app.belvara

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.belvara.BelvaRaSettings.symbolKey
import app.widget.config.BelvaRaWidgetUserConfig
import com.garmetor.jaldalia.app.CabinetApplicationDelegate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Reads mini-chart user settings from DataStore.
 */
public class BelvaRaConfigReader(
    val appDelegate: CabinetApplicationDelegate
) {
    /**
     * Each change to the preferences is mapped to a config, and distinctUntilChanged drops a
     * config equal to the one before it.
     */
    val configFlow = getDataStore().data.map { BelvaRaWidgetUserConfig(symbol = it[symbolKey]) }.distinctUntilChanged()

    fun getDataStore(): DataStore<Preferences> {
        return BelvaRaSettings.getBelvaRaWidgetUserConfigStore(appDelegate.applicationContext)
    }

    suspend fun loadConfig(): BelvaRaWidgetUserConfig {
        // Takes the current preferences once; a missing key gives a null symbol.
        val prefs = getDataStore().data.first()
        val symbol = prefs[symbolKey]

        return BelvaRaWidgetUserConfig(
            symbol = symbol
        )
    }
}
