/*
 * Turns each SQLDelight Query received from upstream into the list of TrailingStop rows it returns
 * when run.
 */
package com.garmetor.jaldalia.feature.traders.data

import app.cash.sqldelight.Query
import com.garmetor.jaldalia.feature.trade.domain.entity.TrailingStop
import kotlinx.coroutines.flow.FlowCollector

internal class InvestmentPortfolioCollector<T>(
    private val collector: FlowCollector<List<TrailingStop>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Runs the query again on every emission; a value that is not a Query throws
        // ClassCastException.
        collector.emit(value = (value as Query<TrailingStop>).executeAsList())
    }
}
