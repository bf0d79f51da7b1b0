/*
 * Exposes stored preferences as a flow of the selected traders period, leaving each snapshot's
 * decoding to a PeriodMapCollector built on every collect.
 */
package com.garmetor.jaldalia.feature.traders.data

import androidx.datastore.preferences.core.Preferences
import com.garmetor.jaldalia.feature.traders.domain.entity.Period
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PeriodMapFlow(
    private val source: Flow<Preferences>,
) : Flow<Period?> {
    override suspend fun collect(collector: FlowCollector<Period?>) {
        source.collect(PeriodMapCollector(collector))
    }
}
