/*
 * Exposes an untyped preferences flow as a Flow of TradersCategory by routing values through
 * SelectedCategoryCollector; each collect starts a fresh upstream collection.
 */
package com.garmetor.jaldalia.feature.traders.data

import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedCategoryFlow(
    private val flow: Flow<Any?>,
) : Flow<TradersCategory?> {
    override suspend fun collect(collector: FlowCollector<TradersCategory?>) {
        flow.collect(collector = SelectedCategoryCollector(collector = collector))
    }
}
