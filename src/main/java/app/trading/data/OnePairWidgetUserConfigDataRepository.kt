package app.trading.data

import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** The one-pair widget's preferences store, named as the other widgets' user config stores are. */
val Context.onePairWidgetUserConfigStore by preferencesDataStore("one_pair_widget_user_config")

/** The instrument chosen for the one-pair widget, as the mini chart keeps its own. */
class OnePairWidgetUserConfigDataRepository(private val context: Context) {
    /** The chosen symbol; a blank one counts as none. */
    val symbol: Flow<String?> = context.onePairWidgetUserConfigStore.data
        .map { it[symbolKey]?.takeIf(String::isNotBlank) }
        .distinctUntilChanged()

    companion object {
        val symbolKey = stringPreferencesKey("symbol")
    }
}
