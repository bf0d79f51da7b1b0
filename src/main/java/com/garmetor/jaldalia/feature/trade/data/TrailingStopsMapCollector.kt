/*
 * Lets a collector of trailing-stop lists receive queries by running each incoming query and
 * forwarding its rows.
 */
package com.garmetor.jaldalia.feature.trade.data

import app.cash.sqldelight.Query
import com.garmetor.jaldalia.feature.trade.domain.entity.TrailingStop
import kotlinx.coroutines.flow.FlowCollector

internal class TrailingStopsMapCollector<T>(
    private val downstream: FlowCollector<List<TrailingStop>>
) : FlowCollector<T> {

    /**
     * Each value must be a Query<TrailingStop>. The query runs synchronously on every emission, so
     * downstream gets a freshly read list each time.
     */
    override suspend fun emit(value: T) {
        downstream.emit(value = (value as Query<TrailingStop>).executeAsList())
    }

}
