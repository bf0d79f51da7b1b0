/*
 * Reads the saved sort type from each DataStore preferences snapshot and emits it, once per
 * snapshot.
 */
package com.garmetor.jaldalia.feature.trade.data

import androidx.datastore.preferences.core.Preferences
import com.garmetor.jaldalia.feature.trade.domain.entity.SortType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SavedSortTypeFlow(
    private val upstream: Flow<Preferences>
) : Flow<SortType> {
    override suspend fun collect(collector: FlowCollector<SortType>) {
        // Uses SortType.Popular when the key is unset or fromId gives null for the stored id.
        upstream.collect { preferences ->
            val saved = preferences[selectedInstrumentsTradingSortKey]
                ?.let { SortType.fromId(it) } ?: SortType.Popular
            collector.emit(saved)
        }
    }
}
