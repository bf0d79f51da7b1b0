/*
 * Reads the saved traders period from each preferences snapshot and emits it as a domain Period,
 * or as null.
 */
package com.garmetor.jaldalia.feature.traders.data

import androidx.datastore.preferences.core.Preferences
import com.garmetor.jaldalia.feature.traders.data.mapper.mapToDomainPeriod
import com.garmetor.jaldalia.feature.traders.domain.entity.Period
import kotlinx.coroutines.flow.FlowCollector

internal class PeriodMapCollector(
    private val collector: FlowCollector<Period?>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key gives null without calling the mapper, and every snapshot produces one
        // emission, even when the value has not changed.
        val savedPeriod = value[selectedTradersPeriodKey]?.let(::mapToDomainPeriod)
        collector.emit(savedPeriod)
    }
}
