package app.favorite

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.ui2.toTriState
import kotlinx.coroutines.flow.FlowCollector
import featureflags.Identifiable

/**
 * Mode picks the stage: 0 expects Preferences values, any other mode expects Boolean? values, and
 * a mismatched value throws ClassCastException.
 */
class FavoriteEmitter(
    val next: FlowCollector<Any?>,
    val instrument: Identifiable,
    val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            // Reads the stored flag of the instrument from the preferences
            0 -> next.emit((value as Preferences)[booleanPreferencesKey(instrument.id)])
            // Pairs the instrument with the state of its stored flag
            else -> next.emit(instrument to (value as Boolean?).toTriState())
        }
    }
}
