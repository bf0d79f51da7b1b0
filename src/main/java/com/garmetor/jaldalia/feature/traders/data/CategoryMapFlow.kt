/*
 * Turns each stored preferences snapshot into a nullable traders category by collecting the source
 * through a SelectedCategoryCollector that wraps the caller's collector.
 */
package com.garmetor.jaldalia.feature.traders.data

import androidx.datastore.preferences.core.Preferences
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CategoryMapFlow(
    private val source: Flow<Preferences>,
) : Flow<TradersCategory?> {
    override suspend fun collect(collector: FlowCollector<TradersCategory?>) {
        // A new wrapper is built on every collect call, so no state is shared between collections.
        source.collect(SelectedCategoryCollector(collector))
    }
}
