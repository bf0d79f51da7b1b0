/*
 * Runs each emitted SQLDelight Query for at most one database TrailingStop row, maps that row to
 * the domain model and passes it on.
 */
package com.garmetor.jaldalia.feature.trade.data

import app.cash.sqldelight.Query
import com.garmetor.jaldalia.feature.trade.data.TrailingStop as DataBaseTrailingStop
import com.garmetor.jaldalia.feature.trade.data.mappers.toDomainModel
import com.garmetor.jaldalia.feature.trade.domain.entity.TrailingStop
import kotlinx.coroutines.flow.FlowCollector

internal class TrailingStopFlowCollector(
    private val collector: FlowCollector<TrailingStop?>
) : FlowCollector<Any?> {
    /**
     * A value that isn't a Query throws on cast; an empty result emits null, and more than one row
     * makes executeAsOneOrNull throw.
     */
    override suspend fun emit(value: Any?) {
        (value as Query<*>)
            .executeAsOneOrNull()
            .let { it as DataBaseTrailingStop? }
            .let { collector.emit(it?.toDomainModel()) }
    }
}
