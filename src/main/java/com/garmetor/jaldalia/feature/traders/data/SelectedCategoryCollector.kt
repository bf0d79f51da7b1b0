/*
 * Maps each Preferences snapshot to the stored traders category. It reads
 * selectedTradersCategoryKey and converts it with mapToCategory, so SelectedCategoryFlow emits a
 * TradersCategory, or null while nothing is stored.
 */
package com.garmetor.jaldalia.feature.traders.data

import androidx.datastore.preferences.core.Preferences
import com.garmetor.jaldalia.feature.traders.data.mapper.mapToCategory
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedCategoryCollector<T>(
    private val collector: FlowCollector<TradersCategory?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The safe call skips mapping and emits null when the key is absent; a value that is not
        // Preferences throws ClassCastException.
        collector.emit(value = (value as Preferences)[selectedTradersCategoryKey]?.let(::mapToCategory))
    }
}
