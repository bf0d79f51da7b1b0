/*
 * Maps each Preferences snapshot to the selected favorite sort. It reads selectedFavoriteSortKey
 * and converts it with mapToDomainSort, emitting null when the key is absent.
 */
package com.garmetor.jaldalia.feature.traders.data

import androidx.datastore.preferences.core.Preferences
import com.garmetor.jaldalia.feature.traders.data.mapper.mapToDomainSort
import com.garmetor.jaldalia.feature.traders.domain.entity.Sort
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedFavoriteSortCollector<T>(
    private val collector: FlowCollector<Sort?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not Preferences throws ClassCastException rather than being skipped.
        collector.emit(value = (value as Preferences)[selectedFavoriteSortKey]?.mapToDomainSort())
    }
}
