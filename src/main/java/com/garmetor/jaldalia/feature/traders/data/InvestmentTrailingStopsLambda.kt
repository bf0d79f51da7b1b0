/*
 * Streams the locally stored trailing stops for an investment's server and login into a collector
 * the caller supplies, or a single null when there is no investment.
 */
package com.garmetor.jaldalia.feature.traders.data

import app.cash.sqldelight.coroutines.asFlow
import com.garmetor.common.websocket.data.entity.InvestmentNetworkModel
import com.garmetor.jaldalia.feature.trade.data.mappers.trailingStopMapper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

internal class InvestmentTrailingStopsLambda(
    private val repository: TradersRepositoryImpl,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        investment: InvestmentNetworkModel?,
    ) {
        val stops = investment?.let { investmentNetworkModel ->
            val account = investmentNetworkModel.server.toString()
            val login = investmentNetworkModel.login.toString()
            val query = repository.tradeDatabase
                .trailingStopQueries
                .selectByAccountServerAndLogin(account, login, trailingStopMapper)
            // asFlow emits again whenever the query is notified of a change, and each emission
            // runs the query again as a new list.
            query
                .asFlow()
                .map { it.executeAsList() }
        } ?: flowOf(null)
        // emitAll suspends for as long as the chosen flow runs, while flowOf(null) ends after one
        // value.
        collector.emitAll(stops)
    }
}
