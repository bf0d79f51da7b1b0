/*
 * Reads the saved sort period from each DataStore preferences snapshot and emits it, once per
 * snapshot.
 */
package com.garmetor.jaldalia.feature.trade.data

import androidx.datastore.preferences.core.Preferences
import com.garmetor.jaldalia.feature.trade.domain.entity.SortPeriod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SavedSortPeriodFlow(
    private val upstream: Flow<Preferences>
) : Flow<SortPeriod> {
    override suspend fun collect(collector: FlowCollector<SortPeriod>) {
        // Falls back to SortPeriod.Today when the key is absent or fromId gives null for the
        // stored id.
        upstream.collect { preferences ->
            val saved = preferences[selectedInstrumentsTradingPeriodKey]
                ?.let { SortPeriod.fromId(it) } ?: SortPeriod.Today
            collector.emit(saved)
        }
    }
}
