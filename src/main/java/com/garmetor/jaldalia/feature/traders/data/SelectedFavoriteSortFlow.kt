/*
 * Presents an untyped preferences flow as a Flow of Sort by passing each value through
 * SelectedFavoriteSortCollector, once per collect call.
 */
package com.garmetor.jaldalia.feature.traders.data

import com.garmetor.jaldalia.feature.traders.domain.entity.Sort
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedFavoriteSortFlow(
    private val flow: Flow<Any?>,
) : Flow<Sort?> {
    override suspend fun collect(collector: FlowCollector<Sort?>) {
        flow.collect(collector = SelectedFavoriteSortCollector(collector = collector))
    }
}
